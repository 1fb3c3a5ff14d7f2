/*
 * Makes a local copy of a Uri's content. getFileName picks a name, from() splits it into a
 * temp-file prefix and suffix, and the bytes are then streamed into the cache folder in 8 KB
 * chunks. Each call creates a new file, and nothing here deletes it.
 */
package fight.fan.com.fanfight.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the content behind a Uri into a new file in the app's cache folder and returns that file.
 */
public class FileUtil {

    private static final int BUFFER_SIZE = 8 * 1024;

    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            // A null stream becomes FileNotFoundException, so callers handle a single kind of
            // failure.
            throw new FileNotFoundException("Cannot open " + uri);
        }
        String fileName = getFileName(context, uri);
        int dot = fileName.lastIndexOf('.');
        // "photo.jpg" gives prefix "photo" and suffix ".jpg". ".hidden" has its dot at index 0, so
        // the whole name is the prefix and the suffix is null.
        String prefix = dot > 0 ? fileName.substring(0, dot) : fileName;
        String suffix = dot > 0 ? fileName.substring(dot) : null;
        // File.createTempFile needs a prefix of at least three characters, so "ab" is padded to
        // "ab___". A null suffix makes it use ".tmp", and a generated number goes between prefix
        // and suffix.
        File file = File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, suffix, context.getCacheDir());
        OutputStream outputStream = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
            outputStream.close();
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris are asked for a display name. Other Uris go straight to their last
        // path segment.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        if (result == null || result.isEmpty()) {
            // The fallback means the prefix logic in from() always gets a non-empty name.
            result = "temp_file";
        }
        return result;
    }
}
