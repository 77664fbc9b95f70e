/*
 * Collects the permissions the app's manifest requests that the system rates as dangerous and that
 * are not yet granted, then asks for all of them in one runtime request. checkPermissions reads
 * the package's requested permissions and filters each through isDangerous and the grant check. It
 * sends whatever remains with REQUEST_CODE, which is the code the activity's permission-result
 * callback receives.
 */
package com.qualelor.forestmanage.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SystemPermissionsUtils {
    /**
     * Request code 1 is passed to requestPermissions, so a result handler must compare against
     * this value to recognise the answer.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 申请清单中声明、尚未授予的危险权限
     */
    public static void checkPermissions(Activity activity) {
        PackageManager manager = activity.getPackageManager();
        List<String> lack = new ArrayList<>();
        try {
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none; the loop is then
            // skipped and nothing is requested.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (isDangerous(manager, permission)
                            && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        lack.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, lack stays empty and no request is made.
            e.printStackTrace();
        }
        // A request is sent only when at least one permission is missing. For example, CAMERA
        // granted and one location permission denied gives a one-element array.
        if (!lack.isEmpty()) {
            ActivityCompat.requestPermissions(activity, lack.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * A permission the system does not know is not asked for.
     */
    private static boolean isDangerous(PackageManager manager, String permission) {
        try {
            PermissionInfo info = manager.getPermissionInfo(permission, 0);
            // The mask strips the flag bits, so only the base level is compared; a dangerous level
            // that also carries flags still counts as dangerous.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
