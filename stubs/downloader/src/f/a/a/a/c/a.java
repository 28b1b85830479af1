// Stand-in for the listener of an unidentified download-manager library (obfuscated as f.a.a.a in
// the app; not served anywhere found). The app's AudioDownloader implements it; names as called:
// a = progress (percent), b = finished (path of the saved file), c = manager ready, d = cancelled,
// e = failed (code, message), f = other status value.
package f.a.a.a.c;

public interface a {
    void a(String downloadId, int progress);

    void b(String downloadId, String fileUrl, String extra);

    void c(String downloadId);

    void d(String downloadId);

    void e(String downloadId, int errorCode, String errorMessage);

    void f(String downloadId, int value);
}
