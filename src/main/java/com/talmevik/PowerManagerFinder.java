/*
 * Finds an installed activity that handles a fixed action string, returning the first match from a
 * list of known package names.
 */
package com.talmevik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PowerManagerFinder {
    public static ResolveInfo findPowerManager(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction("com.dianxinos.powermanager.MAINACTIVITY");
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities == null) {
            return null;
        } else {
            // Packages form the outer loop, so the earlier entry in knownPackages wins whatever
            // order the resolver lists activities in; when nothing matches, the method returns
            // null.
            for (String pkgName : knownPackages) {
                for (ResolveInfo info : activities) {
                    ActivityInfo actInfo = info.activityInfo;
                    if (actInfo.packageName != null && actInfo.packageName.equals(pkgName)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    private static final String[] knownPackages = new String[] {"com.dianxinos.dxbs.paid", "com.dianxinos.dxbs"};
}
