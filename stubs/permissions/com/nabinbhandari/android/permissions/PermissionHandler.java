// Stand-in for the refused Permissions library (com.nabinbhandari.android:permissions): only the
// members this app calls. Told whether the asked permissions are granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** All the asked permissions are granted. */
    public abstract void onGranted();

    /** Some of the asked permissions are not granted; they are listed. */
    public abstract void onDenied(Context context, ArrayList<String> deniedPermissions);
}
