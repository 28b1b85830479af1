// Stand-in for PickiT (turns a picked Uri into a file path; the library is not served here): only
// the members the app calls. A file Uri gives its own path; any other Uri is copied through the
// ContentResolver into a temporary file in the cache folder, named as the provider names it.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {
    private final Context context;
    private final PickiTCallbacks callbacks;
    private File temporaryFile;

    public PickiT(Context context, PickiTCallbacks callbacks, Activity activity) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public void getPath(Uri uri, int apiLevel) {
        callbacks.PickiTonUriReturned();
        if ("file".equals(uri.getScheme())) {
            callbacks.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        callbacks.PickiTonStartListener();
        temporaryFile = new File(context.getCacheDir(), displayName(uri));
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(temporaryFile)) {
            if (input == null) throw new IOException("No content for " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            callbacks.PickiTonProgressUpdate(100);
            callbacks.PickiTonCompleteListener(temporaryFile.getPath(), false, true, true, "");
        } catch (IOException | SecurityException e) {
            callbacks.PickiTonCompleteListener(null, false, true, false, e.getMessage());
        }
    }

    public void deleteTemporaryFile() {
        if (temporaryFile != null) {
            temporaryFile.delete();
            temporaryFile = null;
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no name from the provider: fall back to the MIME type's extension
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        return "pickit_temp" + (extension != null ? "." + extension : "");
    }
}
