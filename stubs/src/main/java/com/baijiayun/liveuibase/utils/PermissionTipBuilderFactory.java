// Stand-in for the Baijiayun live UI's permission tip factory (not in the tree): the tip shown while a
// permission is asked, one line saying what the camera (the one permission asked with it) is for.
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.liveuibase.R;

public class PermissionTipBuilderFactory {
    public static View createPermissionTipsView(Context context, String permission) {
        TextView tip = new TextView(context);
        tip.setBackgroundColor(Color.WHITE);
        tip.setTextColor(Color.BLACK);
        tip.setPadding(24, 24, 24, 24);
        tip.setText(R.string.bjy_permission_tip_camera);
        return tip;
    }
}
