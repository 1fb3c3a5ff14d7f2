// Stand-in for the refused Permissions library (com.nabinbhandari.android:permissions): only the
// members this app calls. Checks runtime permissions with ContextCompat and reports the result to
// a PermissionHandler. It does not open the system's request dialog: permissions not yet granted
// are reported as denied.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {

    private Permissions() {
    }

    /** Options of the library's request screen; no option is read here. */
    public static class Options {
    }

    /**
     * Calls handler.onGranted() when every permission is granted, otherwise
     * handler.onDenied(context, the ones not granted). The rationale text and options are for a
     * request screen and go unused.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
