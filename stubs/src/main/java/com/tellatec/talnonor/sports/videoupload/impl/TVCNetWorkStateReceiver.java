// Part of the Tencent VOD UGC upload stand-in (see ../TXUGCPublish): the client's connectivity
// receiver, which the app registers while it uploads; the stand-in's uploads are local, so a
// network change has nothing to resume.
package com.tellatec.talnonor.sports.videoupload.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TVCNetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
