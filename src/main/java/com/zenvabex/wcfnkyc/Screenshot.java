/*
 * Renders a view by drawing it onto a bitmap of the same size, then writes that bitmap as a
 * quality-90 JPEG to a timestamped file named team_<millis>.jpg.
 */
package com.zenvabex.wcfnkyc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a JPEG file in the shared Pictures folder, for sharing. The result is the
 * file's "file://" address, which callers turn into a Uri with Uri.parse.
 */
public class Screenshot {

    public static String takescreenshot(View v) {
        // A view that has not been laid out yet reports a width or height of 0, which createBitmap
        // rejects. Math.max raises each side to at least 1, so a 0x480 view gives a 1x480 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "team_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("Screenshot", ": " + e.getMessage());
        }
        return "file://" + file.getAbsolutePath();
    }
}
