/*
 * Resolves a Uri to a path by its scheme alone. File Uris give their path directly, and content
 * Uris are queried for their single data column. Any other scheme, a null Uri or a failed lookup
 * gives null.
 */
package fight.fan.com.fanfight.network;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file-system path behind a Uri: the path of a file Uri, or the data column of a
 * content Uri (null when the provider gives none).
 */
public class FilePath {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                // Only the data column is asked for. Any exception from the provider is printed
                // and swallowed, so the caller just sees null.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // Only the first row is read, and an empty cursor falls through to null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return of the string.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
