// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LelinkSourceSDK {
    public interface BindListener {
        void onBind(boolean success);
    }

    public interface BrowseListener {
        void onBrowse(List<LelinkServiceInfo> devices);
    }

    public interface ConnectListener {
        void onConnect(LelinkServiceInfo info);

        void onDisconnect(LelinkServiceInfo info);
    }

    /** Error reported when a cast names a receiver that is not connected. */
    public static final int ERROR_NOT_CONNECTED = -1;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> receivers = new ArrayList<>();
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private final Map<Integer, Object[]> options = new HashMap<>();
    private BindListener bindListener;
    private BrowseListener browseListener;
    private ConnectListener connectListener;
    private INewPlayerListener playerListener;
    private Context context;
    private String appId;
    private String appSecret;
    private boolean bound;
    private boolean browsing;
    private CastBean casting;
    private int permissionMode;
    private String permissionDeviceId;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** A receiver appears on the network; a browse in progress reports it. */
    public synchronized void addReceiver(LelinkServiceInfo info) {
        receivers.add(info);
        if (browsing) reportBrowse();
    }

    /** A receiver leaves the network; later browses no longer report it. */
    public synchronized void removeReceiver(LelinkServiceInfo info) {
        receivers.remove(info);
    }

    public LelinkSourceSDK setBindSdkListener(BindListener l) { bindListener = l; return this; }

    public LelinkSourceSDK setBrowseResultListener(BrowseListener l) { browseListener = l; return this; }

    public LelinkSourceSDK setConnectListener(ConnectListener l) { connectListener = l; return this; }

    public LelinkSourceSDK setNewPlayListener(INewPlayerListener l) { playerListener = l; return this; }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        return this;
    }

    /** Binds with the app id and secret given before; without them binding fails. */
    public void bindSdk() {
        // Only checks that both values are non-empty; the real SDK authenticates them with the
        // vendor's service, so wrong ones still bind here.
        bound = appId != null && !appId.isEmpty() && appSecret != null && !appSecret.isEmpty();
        boolean ok = bound;
        main.post(() -> { if (bindListener != null) bindListener.onBind(ok); });
    }

    public void setOption(int option, Object... values) {
        // Options are stored and never read, so they change nothing here, unlike in the real SDK.
        options.put(option, values);
    }

    public void setPermissionMode(int mode, String deviceId) {
        permissionMode = mode;
        permissionDeviceId = deviceId;
    }

    public synchronized void startBrowse(BrowserConfigBean config) {
        if (!bound) return;
        browsing = config.useLelink || config.useDlna || config.useBLE || config.useSonic;
        if (browsing) reportBrowse();
    }

    public synchronized void stopBrowse() {
        browsing = false;
    }

    private void reportBrowse() {
        List<LelinkServiceInfo> found = new ArrayList<>(receivers);
        main.post(() -> { if (browseListener != null) browseListener.onBrowse(found); });
    }

    public boolean canPlayScreen(LelinkServiceInfo info) {
        return info != null && info.isMirrorable();
    }

    public synchronized void connect(LelinkServiceInfo info) {
        if (!receivers.contains(info)) return;
        if (!connected.contains(info)) connected.add(info);
        main.post(() -> { if (connectListener != null) connectListener.onConnect(info); });
    }

    public synchronized List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public synchronized void disconnect(LelinkServiceInfo info) {
        if (!connected.remove(info)) return;
        if (casting != null && casting.serviceInfo == info) stopPlay();
        main.post(() -> { if (connectListener != null) connectListener.onDisconnect(info); });
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        start(new CastBean(info.lelinkServiceInfo, info.url, false));
    }

    public void startMirror(LelinkPlayerInfo info) {
        start(new CastBean(info.lelinkServiceInfo, null, true));
    }

    private synchronized void start(CastBean bean) {
        INewPlayerListener l = playerListener;
        if (!connected.contains(bean.serviceInfo)) {
            main.post(() -> { if (l != null) l.onError(bean, ERROR_NOT_CONNECTED, 0); });
            return;
        }
        casting = bean;
        // Only loading and start are reported; the real SDK goes on with position updates and
        // completion while the receiver plays.
        main.post(() -> { if (l != null) { l.onLoading(bean); l.onStart(bean); } });
    }

    public synchronized void stopPlay() {
        CastBean bean = casting;
        casting = null;
        INewPlayerListener l = playerListener;
        if (bean != null) main.post(() -> { if (l != null) l.onStop(bean); });
    }

    /** Where the SDK writes its logs: a folder in the app's cache. */
    public String getLogDir() {
        return context == null ? "" : new File(context.getCacheDir(), "lelink_log").getPath();
    }
}
