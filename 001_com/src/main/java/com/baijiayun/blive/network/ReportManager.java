/*
 * Sends client event reports as JSON to a configurable URL through Retrofit, and keeps the
 * per-session fields that every report carries. initReport must run first: it fixes room, user,
 * role and log level, builds the HTTP client for the URL, reads a device id and registers a
 * connectivity receiver. Until then, reportRetrofit returns without sending. Each reportRetrofit
 * call merges its arguments with the stored fields into a one-element reports array, applies a
 * level filter for audience roles, and posts after a short random delay. Connectivity changes
 * update networkType and send a networkChange report of their own. destory cancels the latest
 * pending timer, unregisters the receiver and drops the singleton.
 */
package com.baijiayun.blive.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.JsonIOException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 上报日志管理器
 */
public class ReportManager {


    private final String TAG = "ReportAction";
    private final int TIME_OUT = 10;
    /**
     * Sent as the source field of every report.
     */
    private final int SOURCE = 11;
    private final String PLATFORM = "Android";
    /**
     * Read once when the instance is built, so every report from one instance carries the same SDK
     * version.
     */
    private final String VERSION_4 = BLive.getSDKVersion();
    /**
     * Shared singleton, created by getInstance and cleared by destory.
     */
    private static ReportManager instance;
    private Retrofit retrofit;

    private ApiService reportBLiveService;
    private NetChangeBroadcastReceiver netChangeBroadcastReceiver;
    /**
     * Holds only the timer from the most recent reportRetrofit call; destory disposes that one.
     */
    private Disposable disposable;
    /**
     * Starts as "unknown" and is replaced on each connectivity broadcast with 2G, 3G, 4G, wifi or
     * unknown. Every report copies its current value.
     */
    public String networkType;


    private String deviceIMEI = "";

    private String room = "";
    private String callId = "";
    private String userId = "";
    private String userNumber = "";
    private String eid = "";
    private int roleType;
    /**
     * Written into each report and then incremented, so the first report after construction
     * carries 0.
     */
    private int seq = 0;
    /**
     * Checked in reportRetrofit: at 2 or above, audience reports below level 2 are dropped.
     */
    private int logLevel;
    private String reportUrl = "";
    private Context context;
    private OkHttpClient okHttpClient;

    private final Gson gson = new Gson();
    private final Random random = new Random();

    public ReportManager() {
        networkType = "unknown";
    }

    /**
     * Synchronized and rechecks null, so concurrent first calls through getInstance create only
     * one instance.
     */
    private synchronized static void createReportManager() {
        if (instance == null) {
            instance = new ReportManager();
        }
    }

    /**
     * After this, getInstance returns a fresh instance with empty session fields, so initReport
     * must run again before anything is sent.
     */
    public static void destory() {
        if (instance != null) {
            if (instance.disposable != null) {
                instance.disposable.dispose();
            }
            instance.unregisterNetChangeReceiver();
            instance = null;
        }
    }

    private void getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Below API 21 the id comes straight from getDeviceId; newer levels look up getImei by
        // reflection.
        if (Build.VERSION.SDK_INT < 21) {
            deviceIMEI = telephonyManager.getDeviceId();
            new StringBuilder().append("telephonyManager getIMEI: ").append(deviceIMEI);
        } else {
            try {
                Method method = telephonyManager.getClass().getMethod("getImei");
                deviceIMEI = (String) method.invoke(telephonyManager);
                new StringBuilder().append("telephonyManager reflect getIMEI: ").append(deviceIMEI);
            } catch (Exception e) {
                new StringBuilder().append("telephonyManager throw: ").append(e.getMessage());
                deviceIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                new StringBuilder().append("ANDROID_ID getIMEI: ").append(deviceIMEI);
            }
        }
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            createReportManager();
        }
        return instance;
    }

    private void initOkHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS).build();
    }

    private void initRetrofit() {
        // Retrofit rejects a base URL that is not a valid HTTP URL or does not end in '/', so the
        // url passed to initReport must meet that.
        retrofit = new Retrofit.Builder()
                .baseUrl(reportUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        reportBLiveService = retrofit.create(ApiService.class);
    }

    /**
     * An inner, not static, class because it writes the enclosing instance's networkType through
     * setNetworkType. That method also sends a report on each broadcast.
     */
    public class NetChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network nothing is updated or reported, so networkType keeps its last
            // value.
            if (networkInfo != null) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile subtypes are grouped into 2G, 3G and 4G as labelled. Any subtype not
                    // listed is reported as unknown.
                    int network_type = networkInfo.getSubtype();
                    switch (network_type) {
                        case 7://1xRTT
                        case 1://GPRS
                        case 2://EDGE
                        case 4://CDMA
                        case 11://iDen
                            setNetworkType("2G");
                            break;
                        case 14://eHRPD
                        case 5://EVDO rev. 0
                        case 6://EVDO rev. A
                        case 12://EVDO rev. B
                        case 8://HSDPA
                        case 10://HSPA
                        case 9://HSUPA
                        case 3://UMTS
                        case 15://HSPA+
                            setNetworkType("3G");
                            break;
                        case 13://LTE
                            setNetworkType("4G");
                            break;
                        default:
                            setNetworkType("unknown");
                            break;
                    }

                } else if (type == ConnectivityManager.TYPE_WIFI) {
                    setNetworkType("wifi");
                } else {
                    setNetworkType("unknown");
                }
                new StringBuilder().append("NetChangeBroadcastReceiver onReceive: ").append(type);
            }
        }
    }

    public String getUserId() {
        return userId;
    }

    public void initReport(String liveId, String roomId, String userId, String userNum, int roleType, String url, int level, Context mContext) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // Empty ids are replaced. An empty liveId becomes today's date as yyyyMMdd, and an empty
        // userId becomes the current time to the second. So with roomId "r1" and no liveId, room
        // reads as that date followed by "@r1".
        String roomDate = liveId.isEmpty() ? sdf.format(date) : liveId;
        String reportUserId = userId.isEmpty() ? simpleDateFormat.format(date) : userId;

        this.room = roomDate + "@" + roomId;
        this.userId = reportUserId;
        this.roleType = roleType;
        this.reportUrl = url;
        this.logLevel = level;
        this.userNumber = userNum;
        new StringBuilder().append("startReport:  url: ").append(url).append(" level: ").append(level).append(" userId: ").append(reportUserId).append(" userNumber: ").append(userNum);
        this.context = mContext;

        // Order matters here. The HTTP client must exist before Retrofit is built on it, and
        // reportUrl must already be set for the base URL. context is assigned above because
        // getIMEI and the receiver registration both use it.
        initOkHttp();
        initRetrofit();
        getIMEI(mContext);
        registerNetChangeReceiver();
    }

    public void registerNetChangeReceiver() {
        // The null check stops a second initReport from registering a duplicate receiver. context
        // must already have been set by initReport.
        if (netChangeBroadcastReceiver == null) {
            netChangeBroadcastReceiver = new NetChangeBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netChangeBroadcastReceiver, intentFilter);
        }
    }

    public void reportRetrofit(String type,
                               String action,
                               long ts,
                               int success,
                               long sendTs,
                               long receiveTs,
                               String userAgent,
                               int errorCode,
                               JsonObject options, int reportLevel) {

        // Nothing is sent before initReport has built the service.
        if (reportBLiveService == null) {
            return;
        }
        JsonObject finalData = wrapData(type, action, ts, success, sendTs, receiveTs, userAgent, errorCode, options);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(finalData));
        // Only audience roles are filtered. With logLevel 2 or higher, a report of level 0 or 1 is
        // dropped, while a level 2 report such as networkChange still goes out.
        if (reportLevel < 2 && logLevel >= 2 && roleType == BLiveDef.BLiveRoleType.BLiveRoleAudience.getType()) {//旁听并且日志等级大于等于2时不上报低级别日志
            return;
        }
        // Waits a random 0 to 99 ms before posting. The request runs on the io scheduler and its
        // outcome is observed on the main thread.
        int delayMs = random.nextInt(100);
        new StringBuilder().append("random delayMs: ").append(delayMs);
        disposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    reportBLiveService.getBLiveReportRes(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseResModel -> {
                                if (baseResModel.isSuccess()) {
                                    new StringBuilder().append("report response success code: ").append(baseResModel.getCode());
                                } else {
                                    new StringBuilder().append("report response error code: ").append(baseResModel.getCode()).append(" data: ").append(baseResModel.getData()).append(" msg: ").append(baseResModel.getData());
                                }
                            }, throwable -> {
                                // Failures end here: the report is neither retried nor passed back
                                // to the caller.
                                new StringBuilder().append("report throw error: ").append(throwable.getMessage());
                            });
                });
    }

    public void setCallId(String id) {
        // An empty id is ignored, so the previous callId stays in later reports.
        if (!id.isEmpty()) {
            callId = id;
        }
    }

    public void switchRole(int role) {
        // Changes which reports the audience filter in reportRetrofit drops from now on.
        roleType = role;
    }

    public void unregisterNetChangeReceiver() {
        if (netChangeBroadcastReceiver != null) {
            // Cleared after unregistering, so a later register call can add a new receiver and a
            // repeated unregister does nothing.
            context.unregisterReceiver(netChangeBroadcastReceiver);
            netChangeBroadcastReceiver = null;
        }
    }

    private void setNetworkType(String type) {
        long ts = System.currentTimeMillis();
        // An empty type falls back to the active network's type name, leaving networkType
        // unchanged if there is no active network. The receiver always passes a non-empty label.
        if (type.isEmpty()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {//当前网络存在可用连接
                networkType = netInfo.getTypeName();
            }
        } else {
            networkType = type;
        }
        // Each change is reported with action networkChange, success 1, error code 200 and level
        // 2, with all three timestamps equal to the moment of the change.
        reportRetrofit("action",
                "networkChange",
                ts,
                1,
                ts,
                ts,
                "",
                200,
                new JsonObject(),
                2);
        new StringBuilder().append("setNetworkType: ").append(networkType);

    }

    /**
     * Builds {"reports":[report]} with exactly one report, merging the call's arguments with the
     * stored session fields.
     */
    private JsonObject wrapData(String type,
                         String action,
                         long ts,
                         int success,
                         long sendTs,
                         long receiveTs,
                         String userAgent,
                         int errorCode,
                         JsonObject options) {
        JsonObject data = new JsonObject();
        try {
            JsonObject report = new JsonObject();
            JsonArray reports = new JsonArray();

            report.addProperty("type", type);
            report.addProperty("source", SOURCE);

            report.addProperty("room", room);
            report.addProperty("callId", callId);
            report.addProperty("userId", userId);

            report.addProperty("ts", ts);
            report.addProperty("action", action);

            report.addProperty("sendTs", sendTs);
            report.addProperty("receiveTs", receiveTs);
            report.addProperty("success", success);

            // A new random eid is generated for every report.
            eid = UUID.randomUUID().toString();
            report.addProperty("eid", eid);
            report.addProperty("userNum", userNumber);
            report.addProperty("seq", seq);
            // Incremented after use, so consecutive reports from one instance carry 0, 1, 2 and so
            // on.
            seq++;

            report.addProperty("platform", PLATFORM);
            report.addProperty("deviceId", deviceIMEI);
            report.addProperty("version", VERSION_4);
            report.addProperty("network", networkType);
            report.addProperty("comment", "");

            report.addProperty("errorCode", errorCode);
            report.add("options", options);

            reports.add(report);
            data.add("reports", reports);
        } catch (JsonIOException e) {
            e.printStackTrace();
            new StringBuilder().append("error: ").append(e.getMessage());
        }
        new StringBuilder().append("wrap: ").append(data);
        return data;
    }

}
