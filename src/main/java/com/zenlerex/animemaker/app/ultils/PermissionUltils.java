/*
 * A lazily created singleton that checks and requests the external storage write permission.
 */
package com.zenlerex.animemaker.app.ultils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zenlerex.animemaker.app.App;

public class PermissionUltils {
    private static PermissionUltils Intance;

    public static PermissionUltils getIntance() {
        if (Intance == null) {
            Intance = new PermissionUltils();
        }
        return Intance;
    }

    public boolean hasWriteExternal() {
        // Checked against the application context, so it can be called without an activity.
        return ContextCompat.checkSelfPermission(App.seft(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionWrite(Activity activity) {
        // The answer comes back to the activity's onRequestPermissionsResult with
        // Contans.REQUEST_PERMISSION as the request code.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Contans.REQUEST_PERMISSION);
    }
}
