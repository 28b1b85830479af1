// Stand-in for the manager of an unidentified download-manager library (obfuscated as f.a.a.a in
// the app; not served anywhere found). c(context) gives the manager; a(listener) sets the one
// listener and tells it the manager is ready; b(...) downloads a URL to a file with OkHttp on a
// background thread and reports progress, the saved file or the failure on the main thread.
package f.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class b {
    private static b instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private f.a.a.a.c.a listener;

    public static synchronized b c(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public void a(f.a.a.a.c.a listener) {
        this.listener = listener;
        main.post(() -> listener.c(null));
    }

    public void b(String id, String url, String path, String title, String extra) {
        final f.a.a.a.c.a target = listener;
        new Thread(() -> {
            File file = new File(path);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    main.post(() -> target.e(id, response.code(), response.message()));
                    return;
                }
                long total = response.body().contentLength();
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            main.post(() -> target.a(id, percent));
                        }
                    }
                }
                main.post(() -> target.b(id, file.getAbsolutePath(), extra));
            } catch (Exception e) {
                file.delete();
                main.post(() -> target.e(id, -1, e.getMessage()));
            }
        }).start();
    }
}
