// Stand-in for the Baijiayun live UI's base helpers as Java sees them (the vendor's live-room UI is absent): the
// way to the system settings after a permission was refused, here the app's settings page opened at once.
package com.baijiayun.liveuibase.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class BaseUtilsKt {
    private BaseUtilsKt() {
    }

    public static void showSystemSettingDialog(Activity activity, int requestCode) {
        if (activity == null) return;
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
    }
}
