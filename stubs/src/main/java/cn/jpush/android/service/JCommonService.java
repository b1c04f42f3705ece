// Stand-in for the JPush SDK's keep-alive service (push needs its vendor's servers): the app's
// subclass is declared in the manifest; it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
