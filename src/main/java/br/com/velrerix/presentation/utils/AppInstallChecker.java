/*
 * Reports whether an app package is installed by asking the PackageManager for its package info,
 * with two shortcuts for fixed package names.
 */
package br.com.velrerix.presentation.utils;

import android.content.pm.PackageManager;

public class AppInstallChecker {
    public static boolean isFacebookInstalled(PackageManager packageManager) {
        String facebookPackage = "com.facebook.katana";
        return isPackageInstalled(facebookPackage, packageManager);
    }

    public static boolean isWhatsAppInstalled(PackageManager packageManager) {
        String whatsAppPackage = "com.whatsapp";
        return isPackageInstalled(whatsAppPackage, packageManager);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        boolean packageInstalled;
        try {
            // Flags 0 asks only for basic info. The call throws NameNotFoundException when no
            // package of that name is installed, and that is the false case.
            packageManager.getPackageInfo(packageName, 0);
            packageInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            packageInstalled = false;
        }
        return packageInstalled;
    }
}
