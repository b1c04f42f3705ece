/*
 * Implements ISdk2Core as a thin router from SDK calls into the core. Most methods cast
 * WebViewFactory.getProvider() to WebViewChromiumFactoryProvider and forward to its f() result, so
 * they need that provider type in place. HTTP-cache, DNS and web-storage work is posted as tasks
 * with no delay. Statistics calls go to WPKStatsUtil or wpkbridge h_2, and network hosting goes
 * through the shared NetworkHostingBridge. The only per-instance state is the offline resource
 * client; delegates, listeners and decoders go to static or singleton holders.
 */
package com.uc.sdk_glue.extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.uc.aosp.android.webkit.DecoderRegistry;
import com.uc.aosp.android.webkit.UsernamePasswordStore;
import com.uc.aosp.android.webkit.WebViewFactory;
import com.uc.media.MediaPlayerRegistry;
import com.uc.media.glue.MediaPlayerFactoryAdapter;
import com.uc.proc.ServiceMonitor;
import com.uc.sdk_glue.LocationManagerHolder;
import com.uc.sdk_glue.webkit.PermissionRequestHolder;
import com.uc.sdk_glue.webkit.SdkWebView;
import com.uc.webkit.impl.WebViewChromiumFactoryProvider;
import com.uc.webview.export.PermissionRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.extension.ExtImageDecoder;
import com.uc.webview.export.extension.ILocationManager;
import com.uc.webview.export.extension.IMultiProcessStatus;
import com.uc.webview.export.extension.INetworkDelegate;
import com.uc.webview.export.extension.INetworkHostingService;
import com.uc.webview.export.extension.IOfflineResourceClient;
import com.uc.webview.export.media.MediaPlayerFactory;
import com.uc.webview.internal.interfaces.ILoginDelegate;
import com.uc.webview.internal.interfaces.ISdk2Core;
import com.uc.webview.internal.interfaces.IStatisticListener;
import com.uc.webview.internal.stats.StatsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.android_webview.AwNetworkHostingService;
import org.chromium.base.ThreadWatchdog;
import org.chromium.base.TraceEvent;
import org.chromium.base.task.PostTask;
import org.chromium.base.wpkbridge.WPKStatsUtil;
import org.json.JSONObject;

public final class Sdk2CoreHost implements ISdk2Core {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by setOfflineResourceClient and read through the static getOfflineResourceClient
     * accessor.
     */
    private IOfflineResourceClient offlineResourceClient;

    /**
     * The int argument is ignored. Every construction runs TimerListener.init through the private
     * constructor.
     */
    public Sdk2CoreHost(int unused) {
        this();
    }

    private Sdk2CoreHost() {
        TimerListener.init();
    }

    /**
     * Reads the field at call time, so it returns whichever client was set last, or null if none
     * was set.
     */
    public static IOfflineResourceClient getOfflineResourceClient(Sdk2CoreHost host) {
        return host.offlineResourceClient;
    }

    @Override
    public final void setLoginDelegate(ILoginDelegate iLoginDelegate) {
    }

    @Override
    public final void setNetworkDelegate(int type, INetworkDelegate iNetworkDelegate) {
        // The delegate is kept by the static NetworkDelegates store under its type, not on this
        // host.
        NetworkDelegates.setDelegate(type, iNetworkDelegate);
    }

    @Override
    public final void setNetworkHostingService(INetworkHostingService iNetworkHostingService) {
        // The service is stored on the shared bridge before the bridge is registered, so its first
        // call already sees the service. A null service unregisters the bridge instead.
        NetworkHostingBridge networkHostingBridge = NetworkHostingHolder.instance;
        networkHostingBridge.hostingService = iNetworkHostingService;
        if (iNetworkHostingService != null) {
            AwNetworkHostingService.a(networkHostingBridge);
        } else {
            AwNetworkHostingService.a(null);
        }
    }

    @Override
    public final void setOfflineResourceClient(IOfflineResourceClient iOfflineResourceClient) {
        // The field is set before the adapter is registered. Each call hands the provider a fresh
        // OfflineResourceClientAdapter wrapping this host.
        this.offlineResourceClient = iOfflineResourceClient;
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(new OfflineResourceClientAdapter(this));
    }

    @Override
    public final void setMultiProcessStatusCallback(IMultiProcessStatus iMultiProcessStatus) {
        // A null callback returns early, so any listener set earlier stays in place.
        if (iMultiProcessStatus == null) {
            return;
        }
        ServiceMonitor.setStatusListener(new MultiProcessStatusListener(iMultiProcessStatus));
    }

    @Override
    public final void setWebContentsDebuggingEnabled(boolean enabled) {
        // Any exception, including a ClassCastException from an unexpected provider type, is
        // caught, so the caller never sees a failure.
        try {
            ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().setWebContentsDebuggingEnabled(enabled);
        }
        catch (Exception exception) {
            exception.toString();
        }
    }

    @Override
    public final Object createJSInterface(Object object) {
        // The argument is ignored, and each call returns a new JSInterfaceImpl.
        return new JSInterfaceImpl();
    }

    @Override
    public final String getUrlFromJSInterface(Object object) {
        // The object must be a JSInterfaceImpl, as in getJSRoute below; any other type throws
        // ClassCastException.
        return ((JSInterfaceImpl) object).getUrl();
    }

    @Override
    public final Object getJSRoute(Object object) {
        return ((JSInterfaceImpl) object).getRoute();
    }

    /**
     * The route object must be a JsRouteHolder; the args and callback are passed through
     * unchanged.
     */
    @Override
    public final void sendMessageToJS(Object object, Object[] args, ValueCallback<String> valueCallback) {
        ((JsRouteHolder) object).sendMessage(args, valueCallback);
    }

    @Override
    public final void reloadFonts() {
        // The flag stays set until a view with a loaded URL has been handled.
        boolean first = true;
        // Only the views up to and including the first one with a URL get true. E.g. views A (no
        // URL), B (URL), C (URL) get true, true, false. Null entries are skipped without touching
        // the flag.
        for (SdkWebView sdkWebView : (ArrayList<SdkWebView>) WebViewRegistry.instance.getWebViews()) {
            if (sdkWebView == null) continue;
            sdkWebView.getCoreView().reloadFonts(first);
            if (sdkWebView.getUrl() == null || !first) continue;
            first = false;
        }
        // Reached only when no non-null view had a URL, which includes an empty registry.
        if (first) {
            ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().c();
        }
    }

    @Override
    public final void enableJSCoverageInfo(ValueCallback<String> valueCallback) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().enableJSCoverageInfo(valueCallback);
    }

    @Override
    public final void preloadResource(String url, int type, int flags, Map<String, String> map, ValueCallback<String> valueCallback) {
    }

    @Override
    public final void requestExtImageDecoderResult() {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().requestExtImageDecoderResult();
    }

    // Dispatches extension calls by their numeric id.
    @Override
    public final Object invoke(int id, Object[] args) {
        Arrays.toString(args);
        // Ids 1 to 4 are checked first. When ids 1 to 3 don't return here, they run through the
        // second chain, match nothing and end at the final return null.
        if (id == 1) {
            if (args != null) {
                // The args array must hold at least one element. A first element that is not a
                // JsRouteHolder yields null.
                Object object = args[0];
                if (object instanceof JsRouteHolder) {
                    return ((JsRouteHolder) object).getRouteId();
                }
            }
        } else if (id == 2) {
            // The argument count must match exactly; a wrong count skips the call and returns
            // null.
            if (args != null && args.length == 2) {
                List list = (List) args[0];
                ValueCallback valueCallback = (ValueCallback) args[1];
                ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(list, valueCallback);
            }
        } else if (id == 3) {
            if (args != null && args.length == 3) {
                String string = (String) args[0];
                byte[] bytes = (byte[]) args[1];
                ValueCallback valueCallback = (ValueCallback) args[2];
                ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(string, bytes, valueCallback);
            }
        } else if (id == 4) {
            // Id 4 ignores args and returns whatever the provider's f() result gives.
            return ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a();
        }
        if (id == 5) {
            // The third argument is unboxed from Integer, so it must be a non-null Integer.
            if (args != null && args.length == 3) {
                ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a((String) args[0], (String) args[1], ((Integer) args[2]).intValue());
            }
        } else if (id == 6) {
            if (args != null && args.length == 1) {
                ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().b((ValueCallback<String>) args[0]);
            }
        } else {
            // These two ids return null right after forwarding, and an arity mismatch also returns
            // null without a call.
            if (id == -125353134) {
                if (args != null && args.length == 1) {
                    ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a((Map<String, String>) args[0]);
                }
                return null;
            }
            if (id == -1922762136) {
                if (args != null && args.length == 1) {
                    ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a((String[]) args[0]);
                }
                return null;
            }
            // Id 7 always returns Boolean true and id 8 returns null; neither does any work.
            if (id == 7) {
                return true;
            }
            if (id == 8) {
                return null;
            }
            if (id == -878782350) {
                // At least two arguments are required; any beyond the second are ignored.
                if (args != null && args.length > 1) {
                    String string = (String) args[0];
                    ValueCallback valueCallback = (ValueCallback) args[1];
                    ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(string, valueCallback);
                }
            } else if (id == 94782996) {
                // A PermissionRequestHolder gets respond with the unboxed args[1]. Any other
                // object is cast to PermissionRequest and denied, and args[1] goes unused.
                if (args != null && args.length >= 2) {
                    Object object = args[0];
                    if (object instanceof PermissionRequestHolder) {
                        ((PermissionRequestHolder) object).respond(((Boolean) args[1]).booleanValue());
                    } else {
                        ((PermissionRequest) object).deny();
                    }
                }
            } else if (id == 9693985) {
                // Both branches deny; the holder check only picks which deny method is called.
                if (args != null && args.length >= 1) {
                    Object object = args[0];
                    if (object instanceof PermissionRequestHolder) {
                        ((PermissionRequestHolder) object).deny();
                    } else {
                        ((PermissionRequest) object).deny();
                    }
                }
            }
        }
        // Every id that does not return a value earlier ends here with null, including unknown
        // ids.
        return null;
    }

    @Override
    public final void setCodeCache(String[] urls, ValueCallback<String> valueCallback) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().setCodeCache(urls, valueCallback);
    }

    @Override
    public final void generateCodeCache(Map<String, Boolean> map, ValueCallback<String> valueCallback) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().generateCodeCache(map, valueCallback);
    }

    /**
     * The script name and the map of byte contents are passed through as given.
     */
    @Override
    public final void updateUserScript(String name, HashMap<String, byte[]> hashMap) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().updateUserScript(name, hashMap);
    }

    @Override
    public final void removeUserScript(String name) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().removeUserScript(name);
    }

    @Override
    public final void setStatisticListener(IStatisticListener iStatisticListener) {
        // The listener is kept by TimerListener statically, the same class each constructor
        // initializes.
        TimerListener.setStatisticListener(iStatisticListener);
    }

    @Override
    public final void clearClientCertPreferences(Runnable runnable) {
        try {
            ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().clearClientCertPreferences(runnable);
        }
        catch (Exception exception) {
            exception.toString();
        }
    }

    /**
     * The address is forwarded with a null second argument.
     */
    @Override
    public final void startRemoteDebugging(String address) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(address, null);
    }

    @Override
    public final void getAllUsernamePassword(Context context, ValueCallback<String[]> valueCallback) {
        // getInstance(context) selects the store, and the callback receives the username/password
        // array from it.
        UsernamePasswordStore.getInstance(context).getAllUsernamePassword(valueCallback);
    }

    @Override
    public final void removeResourcesFromHttpCache(String[] urls, Runnable runnable) {
        // Posted with zero delay under task traits z_2.g, so this returns before the removal runs.
        // The runnable travels with the task.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new RemoveResourcesTask(urls, runnable), 0L);
    }

    @Override
    public final void setExtImageDecoder(ExtImageDecoder.ExtImageDecoderParam extImageDecoderParam, ValueCallback<Integer> valueCallback, ValueCallback<Bitmap> valueCallback2) {
        // When e.u() holds, the decoder is registered with DecoderRegistry together with both
        // callbacks, then with the provider using the same fields in the same order.
        if (org.chromium.base.global_settings.e.u()) {
            DecoderRegistry.getInstance().register(extImageDecoderParam.format, extImageDecoderParam.version, extImageDecoderParam.decoderPath, extImageDecoderParam.dependedPath, extImageDecoderParam.filenameExtension, extImageDecoderParam.headerLength, extImageDecoderParam.progressiveDecode, extImageDecoderParam.mime, extImageDecoderParam.sniffOffset, valueCallback, valueCallback2);
            ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(extImageDecoderParam.format, extImageDecoderParam.version, extImageDecoderParam.decoderPath, extImageDecoderParam.dependedPath, extImageDecoderParam.filenameExtension, extImageDecoderParam.headerLength, extImageDecoderParam.progressiveDecode, extImageDecoderParam.mime, extImageDecoderParam.sniffOffset);
            return;
        }
        // Otherwise only the first callback, if non-null, receives 3, and the Bitmap callback is
        // never used.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(Integer.valueOf(3));
        }
    }

    @Override
    public final void timeToCommitCoreStats() {
        StatsManager.timeToCommit();
    }

    @Override
    public final void commitWpkFile(String category, Map<String, String> map, String value1, String value2, String value3, String value4) {
        // The WPK commit and sampling calls forward their arguments unchanged to WPKStatsUtil.
        WPKStatsUtil.commitFile(category, map, value1, value2, value3, value4);
    }

    @Override
    public final void commitWpkRecord(String category, Map<String, String> map, String value1, String value2) {
        WPKStatsUtil.commitRecord(category, map, value1, value2);
    }

    @Override
    public final boolean wpkShouldSample(String category, String name, double rate) {
        return WPKStatsUtil.shouldSample(category, name, rate);
    }

    @Override
    public final void initWpk(Map<String, String> map) {
        try {
            // The finally block pairs TraceEvent.end with begin even when h_2.a throws. Exceptions
            // are caught and not rethrown.
            TraceEvent.begin("Sdk2CoreHostImpl.initWpk", null);
            org.chromium.base.wpkbridge.h_2.a(map);
            return;
        }
        catch (Exception exception) {
            new StringBuilder("initWpk exception:").append(exception.toString());
            return;
        }
        finally {
            TraceEvent.end("Sdk2CoreHostImpl.initWpk", null);
        }
    }

    @Override
    public final void setLocationManager(ILocationManager iLocationManager) {
        LocationManagerHolder.getInstance().setLocationManager(iLocationManager);
    }

    @Override
    public final void setMediaPlayerFactory(MediaPlayerFactory mediaPlayerFactory) {
        MediaPlayerRegistry.setFactory(new MediaPlayerFactoryAdapter(mediaPlayerFactory));
    }

    @Override
    public final void setWpkCallback(Map<String, ValueCallback<String>> map) {
        // The accepted callback names map to fixed ints. E.g. the entry "local_decode" leads to
        // h_2.a(3, callback), and names not in the table are skipped.
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        hashMap.put("local_encode", 2);
        hashMap.put("local_decode", 3);
        hashMap.put("upload_encode", 0);
        hashMap.put("log_upload_callback", 9);
        try {
            // An exception stops the loop, so later entries are not registered. A null map throws
            // inside the try and is caught.
            for (Map.Entry<String, ValueCallback<String>> entry : map.entrySet()) {
                ValueCallback<String> valueCallback = entry.getValue();
                String key = entry.getKey();
                if (!hashMap.containsKey(entry.getKey())) {
                    new StringBuilder("setWpkCallback no key:").append(key);
                    continue;
                }
                org.chromium.base.wpkbridge.h_2.a((int) hashMap.get(key), valueCallback);
            }
            return;
        }
        catch (Exception exception) {
            new StringBuilder("setWpkCallback exception:").append(exception.toString());
            return;
        }
    }

    @Override
    public final void setWpkCustomData(String category, String name, Map<String, String> map) {
        WPKStatsUtil.setCustomData(category, name, map);
    }

    @Override
    public final void setHttpCacheMaxSize(int maxSize, ValueCallback<Integer> valueCallback) {
        // The size and callback are carried into a task posted with zero delay, so the callback is
        // not called from this method.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new SetHttpCacheMaxSizeTask(maxSize, valueCallback), 0L);
    }

    @Override
    public final void computeHttpCacheSize(ValueCallback<Integer> valueCallback) {
        // Computed asynchronously in a posted task; the callback is carried by the task.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new ComputeHttpCacheSizeTask(valueCallback), 0L);
    }

    @Override
    public final void setGpuContextEventCallback(ValueCallback<Integer> valueCallback) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().setGpuContextEventCallback(valueCallback);
    }

    @Override
    public final void setThreadNotRespondingCallback(ValueCallback<Integer> valueCallback) {
        // Stored through a static ThreadWatchdog call, so it is not tied to this host.
        ThreadWatchdog.a(valueCallback);
    }

    @Override
    public final String getDefaultUserAgent(Context context) {
        // The context is ignored. Any failure, including an unexpected provider type, yields an
        // empty string.
        try {
            return ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().b();
        }
        catch (Exception exception) {
            exception.toString();
            return "";
        }
    }

    @Override
    public final void getResourceFromHttpCache(String url, ValueCallback<String> valueCallback) {
        // The task also receives this host alongside the URL and callback.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new GetResourceFromCacheTask(this, url, valueCallback), 0L);
    }

    @Override
    public final void updateDnsCache(String[] hosts) {
        // A null or empty array returns without posting a task.
        if (hosts == null || hosts.length == 0) {
            return;
        }
        // Hosts are joined with a space after each one, e.g. ["a.com", "b.com"] becomes "a.com
        // b.com ".
        StringBuilder stringBuilder = new StringBuilder();
        int count = hosts.length;
        for (int index = 0; index < count; ++index) {
            stringBuilder.append(hosts[index]);
            stringBuilder.append(" ");
        }
        String joined = stringBuilder.toString();
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new UpdateDnsCacheTask(joined), 0L);
    }

    @Override
    public final void clearDnsCache(String host) {
        // Posted with zero delay, so the clear happens after this returns.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new ClearDnsCacheTask(host), 0L);
    }

    @Override
    public final void clearHttpCache(Runnable runnable) {
        // The runnable is carried by the posted task rather than run here.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new ClearHttpCacheTask(runnable), 0L);
    }

    @Override
    public final void deleteWebStorageData(String origin, Runnable runnable) {
        // The origin and runnable are carried by a task posted with zero delay.
        PostTask.postDelayedTask(org.chromium.base.task.z_2.g, new DeleteWebStorageTask(origin, runnable), 0L);
    }

    @Override
    public final void precacheResources(Map<String, WebResourceResponse> map, Map<String, Integer> map2) {
        // A null or empty map returns without calling the provider, even if the second map is
        // non-empty.
        if (map == null || map.isEmpty()) {
            return;
        }
        HashMap<String, com.uc.aosp.android.webkit.WebResourceResponse> hashMap = new HashMap<String, com.uc.aosp.android.webkit.WebResourceResponse>();
        for (Map.Entry<String, WebResourceResponse> entry : map.entrySet()) {
            String key = entry.getKey();
            WebResourceResponse webResourceResponse = entry.getValue();
            // Entries with a null response or an empty key are dropped. The rest are copied by
            // MIME type, encoding and data into the aosp response type, while the second map is
            // passed through unchanged.
            if (webResourceResponse == null || TextUtils.isEmpty(key)) continue;
            hashMap.put(key, new com.uc.aosp.android.webkit.WebResourceResponse(webResourceResponse.getMimeType(), webResourceResponse.getEncoding(), webResourceResponse.getData()));
        }
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().a(hashMap, map2);
    }

    @Override
    public final void clearPrecacheResources(String[] urls) {
        ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).f().clearPrecacheResources(urls);
    }

    @Override
    public final JSONObject getWpkConfigs() {
        return WPKStatsUtil.getJSONConfig();
    }

    @Override
    public final void setWpkConfigs(JSONObject jSONObject) {
        try {
            // Forwarded to h_2.a with selector 1; any exception is caught and dropped.
            org.chromium.base.wpkbridge.h_2.a(1, jSONObject);
            return;
        }
        catch (Exception exception) {
            new StringBuilder("setWpkConfigs exception:").append(exception.toString());
            return;
        }
    }

    @Override
    public final void setWpkCommonCustomFields(Map<String, Object> map) {
        try {
            // Forwarded to h_2.a with selector 0; any exception is caught and dropped.
            org.chromium.base.wpkbridge.h_2.a(0, map);
            return;
        }
        catch (Exception exception) {
            new StringBuilder("setWpkCommonCustomFields exception:").append(exception.toString());
            return;
        }
    }

}
