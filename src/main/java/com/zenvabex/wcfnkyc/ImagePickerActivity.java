/*
 * Runs as a one-shot picker. onCreate launches the system chooser, onActivityResult turns the
 * chosen Uri into a local path through copyToCache, and the activity then finishes with the
 * outcome.
 */
package com.zenvabex.wcfnkyc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image from the gallery, copies it into a file in the cache folder and
 * returns RESULT_OK with that file's path in the String extra "data". Back or a failed copy
 * return RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The savedInstanceState check stops a rotation or other recreation from opening a second
        // chooser while the first is still showing.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code fall through untouched.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                String path = copyToCache(data.getData());
                if (path != null) {
                    Intent result = new Intent();
                    result.putExtra("data", path);
                    setResult(RESULT_OK, result);
                    finish();
                    return;
                }
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private String copyToCache(Uri uri) {
        // A file: Uri already names a readable path, so that path is returned as it is and nothing
        // is copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond timestamp gives each pick its own name, picked_<millis>.jpg. The .jpg
        // suffix is used whatever the source format is.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Copies in 8 KB chunks. read returns -1 at the end of the stream, and each chunk is
            // written only up to the number of bytes read, so the final partial chunk is not
            // padded.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            Log.e("ImagePicker", ": " + e.getMessage());
            return null;
        }
    }
}
