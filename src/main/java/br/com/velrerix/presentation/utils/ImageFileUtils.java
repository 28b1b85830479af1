/*
 * Creates temporary JPEG files in the shared pictures directory and reads a whole file into Base64
 * text.
 */
package br.com.velrerix.presentation.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageFileUtils {
    public static File createImageFile(Context context) throws IOException {
        // createTempFile puts a random part between the prefix and the suffix. It throws
        // IOException if the directory is missing or cannot be written.
        return File.createTempFile("JPEG_TEMP_", ".jpg", new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES));
    }

    public static String encodeFileToBase64(File file) {
        String encodedFile = null;
        try (FileInputStream fileInputStreamReader = new FileInputStream(file)) {
            // The buffer is sized to the file length. Base64.DEFAULT breaks the output into lines,
            // and any IOException leaves the result null.
            byte[] bytes = new byte[(int) file.length()];
            fileInputStreamReader.read(bytes);
            encodedFile = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return encodedFile;
    }
}
