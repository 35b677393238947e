/*
 * Computes the MD5 hex of this package's first signing certificate once and keeps it in serverAuth
 * for every later call.
 */
package com.example.raccoon.dialogwidget.app.protect;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.utils.MD5Utils;

/**
 * The app's signing certificate, which every request to the app's server carries so the server can
 * tell the signed app from a repackaged one.
 */
public class SignValid {

    public static String serverAuth;

    /**
     * MD5 hex of the first signing certificate of this package, read once. It is "" when the
     * package carries no signature.
     */
    public static String getServerAuth() {
        // null means not yet computed; "" is also kept as the result, so a failed lookup is never
        // retried.
        if (serverAuth == null) {
            String auth = "";
            try {
                PackageInfo info = App.context.getPackageManager().getPackageInfo(
                        App.context.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signatures = info.signatures;
                // Only the first certificate is hashed, so with several certificates the others
                // play no part.
                if (signatures != null && signatures.length > 0) {
                    auth = MD5Utils.encryptionMD5(signatures[0].toByteArray());
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            serverAuth = auth;
        }
        return serverAuth;
    }
}
