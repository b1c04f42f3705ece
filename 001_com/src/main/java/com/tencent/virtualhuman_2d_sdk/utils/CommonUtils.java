/*
 * Collects static helpers shared by SDK instances: analytics upload with retry, license fetch and
 * hourly recheck, device and app info, and typed SharedPreferences storage. Analytics reports and
 * license checks each run on their own lazily created, named background thread, and the getters
 * rebuild an executor that has been shut down. onSdkInstanceCreated and onSdkInstanceDestroyed
 * keep a shared instance count. When that count returns to zero, the scheduled license check is
 * cancelled and both executors are shut down under globalLock. The SoC model lookup tries several
 * sources in turn and caches its first usable answer for the rest of the process.
 */
package com.tencent.virtualhuman_2d_sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.virtualhuman_2d_sdk.VirtualHumanParam;
import com.tencent.virtualhuman_2d_sdk.interfaces.IDataCallback;
import com.tencent.youtu.YTCommonInterface;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    private static final String TAG = "CommonUtils";
    /**
     * Name of the SharedPreferences file used by saveToPrefs, readFromPrefs and removeFromPrefs.
     */
    private static final String PREFS_KEY = "vh_app_data";

    /**
     * One OkHttp client serves every report and every retry, so they all share its connection pool
     * and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Number of live SDK instances; reaching zero in onSdkInstanceDestroyed triggers
     * shutdownGlobalResources.
     */
    private static final AtomicInteger sdkInstanceCount = new AtomicInteger(0);
    /**
     * Guards the license check future and the zero-count shutdown so that scheduling and teardown
     * do not interleave.
     */
    private static final Object globalLock = new Object();

    /**
     * Created on demand by getLicenseExecutor and set back to null by shutdownGlobalResources.
     */
    private static volatile ScheduledExecutorService licenseExecutor;
    /**
     * Non-null and not cancelled while an hourly check is scheduled; startLicenseAutoCheck reads
     * this to avoid scheduling a second one.
     */
    private static volatile ScheduledFuture<?> licenseCheckFuture;
    private static volatile ExecutorService reportExecutor;

    /**
     * Holds the first SoC answer, including a final "unknown", so getSocModel probes the device
     * only until something is cached.
     */
    private static String cachedSocModel = null;

    /**
     * Starts a report at attempt zero, so it can be sent up to three times in total.
     */
    public static void dataReport(String sdkId, String appVersion,
                                  Map<String, String> commonInfo,
                                  List<Map<String, Map<String, String>>> eventsList) {
        dataReportInternal(sdkId, appVersion, commonInfo, eventsList, 0);
    }

    /**
     * Lets a caller start at a later attempt: a value of 1 waits 4 s first and sends at most
     * twice, and any value above 2 sends nothing.
     */
    public static void dataReport(String sdkId, String appVersion,
                                  Map<String, String> commonInfo,
                                  List<Map<String, Map<String, String>>> eventsList,
                                  int retryCount) {
        dataReportInternal(sdkId, appVersion, commonInfo, eventsList, retryCount);
    }

    private static void dataReportInternal(String sdkId, String appVersion,
                                           Map<String, String> commonInfo,
                                           List<Map<String, Map<String, String>>> eventsList,
                                           int retryCount) {
        // Attempt cap: attempts 0, 1 and 2 are sent, and the call for attempt 3 returns before
        // queuing anything.
        if (retryCount > 2) {
            return;
        }

        Runnable reportTask = new Runnable() {
            @Override
            public void run() {
                // Exponential backoff before a retry
                if (retryCount > 0) {
                    try {
                        // Delay is 2^retryCount × 2000 ms, so 4000 ms before attempt 1 and 8000 ms
                        // before attempt 2. The sleep runs on the single report thread, so reports
                        // queued behind it wait too.
                        long delay = (long) (Math.pow(2, retryCount) * 1000 * 2);
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag for the executor and abandons this attempt
                        // without scheduling a retry.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

                try {
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                    JSONArray jsonArray = new JSONArray();
                    // A null map in eventsList is skipped, and an empty list yields "events": [].
                    for (Map<String, Map<String, String>> events : eventsList) {
                        if (events != null) {
                            JSONObject eventObj = new JSONObject();
                            // Every entry writes the same keys of eventObj, so for a map with
                            // several entries only the last one iterated is sent. eventTime is the
                            // moment the payload is built, not when the event happened.
                            for (Map.Entry<String, Map<String, String>> event : events.entrySet()) {
                                String eventType = event.getKey();
                                Map<String, String> valueMap = event.getValue();

                                eventObj.put("eventCode", eventType);
                                eventObj.put("eventTime", String.valueOf(System.currentTimeMillis()));

                                // A null value map becomes an empty mapValue object rather than
                                // being left out.
                                if (valueMap == null) {
                                    valueMap = new HashMap<>();
                                }

                                JSONObject mapValueObj = new JSONObject();
                                for (Map.Entry<String, String> kv : valueMap.entrySet()) {
                                    mapValueObj.put(kv.getKey(), kv.getValue());
                                }
                                eventObj.put("mapValue", mapValueObj);
                            }
                            jsonArray.put(eventObj);
                        }
                    }

                    // Renders commonInfo as quoted pairs joined by commas; for example,
                    // {os=Android, lang=en} gives "os": "Android", "lang": "en". Keys and values
                    // are inserted as they are.
                    StringBuilder commonbuilder = new StringBuilder();
                    if (commonInfo != null && !commonInfo.isEmpty()) {
                        for (Map.Entry<String, String> entry : commonInfo.entrySet()) {
                            if (commonbuilder.length() > 0) {
                                commonbuilder.append(", ");
                            }
                            commonbuilder.append("\"").append(entry.getKey()).append("\": \"").append(entry.getValue()).append("\"");
                        }
                    }

                    // The body is assembled as text: appVersion, sdkId (sent as A2), the common
                    // pairs and the events array are spliced into a fixed template whose other
                    // fields are constants.
                    String reportStr = "{\n" +
                            "    \"appVersion\": \"" + appVersion + "\",\n" +
                            "    \"sdkId\": \"js\",\n" +
                            "    \"sdkVersion\": \"4.3.4-web\",\n" +
                            "    \"mainAppKey\": \"YOUR_MAIN_APP_KEY\",\n" +
                            "    \"platformId\": 3,\n" +
                            "    \"common\": {\n" +
                            "        \"A2\": \"" + sdkId + "\",\n" +
                            "        " + commonbuilder.toString() + "\n" +
                            "    },\n" +
                            "    \"events\": " + jsonArray.toString() + "\n" +
                            "}";

                    RequestBody body = RequestBody.create(mediaType, reportStr);
                    Request request = new Request.Builder()
                            .url("https://report.example/analytics/v2_upload")
                            .addHeader("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"90\", \"Google Chrome\";v=\"90\"")
                            .addHeader("Accept", "application/json, text/plain, */*")
                            .addHeader("Content-Type", "application/json;charset=UTF-8")
                            .post(body)
                            .build();

                    // enqueue sends on OkHttp's own threads, so the report thread is free once the
                    // call is queued. Retries come back through dataReportInternal and are queued
                    // again.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Only a socket timeout triggers a retry; any other I/O failure drops
                            // the report.
                            if (e instanceof SocketTimeoutException) {
                                dataReportInternal(sdkId, appVersion, commonInfo, eventsList, retryCount + 1);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (!response.isSuccessful()) {
                                // 5xx codes are retried, while 4xx and other non-success codes are
                                // dropped. The response is closed on every path to release its
                                // connection.
                                if ((response.code() >= 500 && response.code() <= 599)) {
                                    dataReportInternal(sdkId, appVersion, commonInfo, eventsList, retryCount + 1);
                                }
                            }
                            response.close();
                        }
                    });

                } catch (org.json.JSONException e) {
                    // Report is dropped when its JSON cannot be built
                }
            }
        };

        // getReportExecutor rebuilds the executor if it was shut down, so a report sent after the
        // last instance is destroyed starts a fresh thread.
        getReportExecutor().execute(reportTask);
    }

    /**
     * Result is in MiB: totalMem in bytes divided by 1024 twice, so 8589934592 bytes gives 8192.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem / 1024 / 1024;
    }

    /**
     * Available memory as the system reports it, in MiB by the same integer division, so any
     * remainder under 1 MiB is dropped.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.availMem / 1024 / 1024;
    }

    /**
     * Runs the license check through YTCommonInterface, keeping the license file in the app's
     * private files directory, and returns its code. startLicenseAutoCheck treats any non-zero
     * code as an error. The device name, or an empty string, is passed as the license key, and
     * extInfo is passed as a JSON string.
     */
    public static int fetchLicense(Context context, VirtualHumanParam param, boolean isAutoGetLicense,
                                  boolean bufferOnline, boolean isInternational,
                                  Map<String, String> extInfo) {
        String appId = param.appId;
        String secretKey = param.secretKey;
        String license_path = context.getFilesDir().getAbsolutePath() + "/VirtualHumanLicense.lic";
        String licenseKey = TextUtils.isEmpty(param.deviceName) ? "" : param.deviceName;
        String ext_info = new JSONObject(extInfo).toString();

        String urlString;
        // International deployments use a separate license endpoint.
        if (isInternational) {
            urlString = "https://license-intl.example/ivh/sdklicenseapi/license_generate";
        } else {
            urlString = "https://license.example/ivh/sdklicenseapi/license_generate";
        }

        int licCode = YTCommonInterface.initAuthOnlineWithCache(
                context, urlString, license_path, appId, secretKey, bufferOnline,
                isAutoGetLicense, ext_info, licenseKey);
        return licCode;
    }

    /**
     * For example, "Android 12 (API 31)".
     */
    public static String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /**
     * Reads the virtualhuman_2d_sdk_version meta-data entry from the app's manifest. Any
     * exception, including a missing metaData bundle, gives an empty string, while a bundle
     * without that key gives null.
     */
    public static String getVersion(Context context) {
        if (context != null) {
            try {
                return context.getPackageManager().getApplicationInfo(getPackageName(context),
                                PackageManager.GET_META_DATA).metaData.getString("virtualhuman_2d_sdk_version");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Each instance needs exactly one matching onSdkInstanceDestroyed call, so the count reaches
     * zero only when the last instance goes away.
     */
    public static void onSdkInstanceCreated() {
        int count = sdkInstanceCount.incrementAndGet();
    }

    public static boolean onSdkInstanceDestroyed() {
        int count = sdkInstanceCount.decrementAndGet();

        // Release shared executors once the last instance is gone
        if (count == 0) {
            // The count is re-read under the lock: if another instance was created after the
            // decrement, shutdown is skipped and false is returned.
            synchronized (globalLock) {
                if (sdkInstanceCount.get() == 0) {
                    shutdownGlobalResources();
                    // True tells the caller that this call released the shared executors.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Schedules fetchLicense hourly with auto-fetch on and reports failures through dataCallback
     * with callbackCode. Only the first call while a check is scheduled has any effect. Its
     * context, param and callback stay held by the task until shutdownGlobalResources cancels it.
     */
    public static void startLicenseAutoCheck(Context context, VirtualHumanParam param,
                                            IDataCallback dataCallback,
                                            boolean bufferOnline, boolean isInternational,
                                            Map<String, String> extInfo, int callbackCode) {
        synchronized (globalLock) {
            if (licenseCheckFuture != null && !licenseCheckFuture.isCancelled()) {
                return;
            }

            // In seconds: the first check runs one hour after scheduling, then one hour after each
            // check finishes.
            int checkInterval = 3600;

            ScheduledExecutorService executor = getLicenseExecutor();

            Runnable checkTask = new Runnable() {
                @Override
                public void run() {
                    // Exceptions are swallowed here because an exception escaping a
                    // scheduleWithFixedDelay task would cancel every later run.
                    try {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        int licLastCode = fetchLicense(context, param, true,
                                bufferOnline, isInternational, extInfo);
                        // The message is "license error：" followed by the code; for example, code
                        // 7 gives "license error：7".
                        if (licLastCode != 0) {
                            if (dataCallback != null) {
                                dataCallback.onDataCallback(callbackCode, "license error：" + licLastCode);
                            }
                        }
                    } catch (Exception e) {
                        // Next scheduled check will try again
                    }
                }
            };

            licenseCheckFuture = executor.scheduleWithFixedDelay(checkTask, checkInterval, checkInterval, TimeUnit.SECONDS);
        }
    }

    /**
     * Cancels the license check without interrupting a check already running, then shuts down both
     * executors; shutdown still lets queued reports finish. The fields are cleared so the getters
     * build new executors if the SDK is used again.
     */
    private static void shutdownGlobalResources() {
        synchronized (globalLock) {
            if (licenseCheckFuture != null && !licenseCheckFuture.isCancelled()) {
                licenseCheckFuture.cancel(false);
                licenseCheckFuture = null;
            }
        }

        if (licenseExecutor != null && !licenseExecutor.isShutdown()) {
            licenseExecutor.shutdown();
            licenseExecutor = null;
        }

        if (reportExecutor != null && !reportExecutor.isShutdown()) {
            reportExecutor.shutdown();
            reportExecutor = null;
        }
    }

    /**
     * Lazily creates the single license-check thread, named VH-LicenseCheck; synchronized so that
     * concurrent first calls share one executor.
     */
    private static synchronized ScheduledExecutorService getLicenseExecutor() {
        if (licenseExecutor == null || licenseExecutor.isShutdown()) {
            licenseExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "VH-LicenseCheck");
                }
            });
        }
        return licenseExecutor;
    }

    /**
     * Same lazy pattern for reports on one VH-DataReport thread; because it is single-threaded,
     * reports and their backoff sleeps run one after another.
     */
    private static synchronized ExecutorService getReportExecutor() {
        if (reportExecutor == null || reportExecutor.isShutdown()) {
            reportExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "VH-DataReport");
                }
            });
        }
        return reportExecutor;
    }

    /**
     * Recursively converts nested JSONObjects into maps; other values, including JSONArray and
     * JSONObject.NULL, are stored unchanged.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);

            if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }

            map.put(key, value);
        }

        return map;
    }

    /**
     * Stores data under key with the setter chosen by its runtime type. A Map is saved as a JSON
     * string, and its keys must be Strings or the cast throws ClassCastException. Other types
     * throw IllegalArgumentException, and null data throws NullPointerException from getClass.
     * apply writes to disk asynchronously.
     */
    public static void saveToPrefs(Context context, String key, Object data) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (data instanceof Map) {
            Map<?, ?> mapValue = (Map<?, ?>) data;
            try {
                JSONObject jsonObject = new JSONObject();

                for (Map.Entry<?, ?> entry : mapValue.entrySet()) {
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }

                editor.putString(key, jsonObject.toString());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                // Because apply is never reached, nothing is written for this key when the map
                // cannot be converted.
                throw new IllegalArgumentException("Failed to convert Map to JSON: " + e.getMessage());
            }
        } else if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + data.getClass().getSimpleName());
        }

        editor.apply();
    }

    /**
     * The runtime type of defaultValue picks the getter, so it should match the stored type; an
     * Integer default on a key stored as a String makes SharedPreferences throw
     * ClassCastException. A missing key, an unsupported default type or an unparsable map entry
     * yields defaultValue, and a null default returns null.
     */
    public static <T> T readFromPrefs(Context context, String key, T defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        T value = null;

        // Maps come back as a HashMap with nested objects turned into maps; for example,
        // {"a":{"b":1}} gives a → {b → 1}.
        if (defaultValue instanceof Map) {
            String jsonStr = prefs.getString(key, null);
            if (jsonStr != null) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    Map<String, Object> map = jsonObjectToMap(json);
                    value = (T) map;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (defaultValue instanceof String)
            value = (T) prefs.getString(key, (String)defaultValue);
        else if (defaultValue instanceof Integer)
            value = (T) Integer.valueOf(prefs.getInt(key, (int)defaultValue));
        else if (defaultValue instanceof Boolean)
            value = (T) Boolean.valueOf(prefs.getBoolean(key, (boolean)defaultValue));
        else if (defaultValue instanceof Float)
            value = (T) Float.valueOf(prefs.getFloat(key, (float)defaultValue));
        else if (defaultValue instanceof Long)
            value = (T) Long.valueOf(prefs.getLong(key, (long)defaultValue));

        return value != null ? value : defaultValue;
    }

    public static void removeFromPrefs(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }

    /**
     * Tries sources in order: Build.SOC_MODEL on API 31 and above, then getprop properties, the
     * Hardware line of /proc/cpuinfo, and finally Build.HARDWARE. Empty or "unknown" answers are
     * skipped at each step.
     */
    public static String getSocModel() {
        if (cachedSocModel != null) {
            return cachedSocModel;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String socModel = Build.SOC_MODEL;
            if (!TextUtils.isEmpty(socModel) && !"unknown".equalsIgnoreCase(socModel)) {
                cachedSocModel = socModel;
                return cachedSocModel;
            }
        }

        String socModel = getSocFromSystemProperties();
        if (socModel != null) {
            cachedSocModel = socModel;
            return cachedSocModel;
        }

        socModel = getSocFromCpuInfo();
        if (socModel != null) {
            cachedSocModel = socModel;
            return cachedSocModel;
        }

        String hardware = Build.HARDWARE;
        if (!TextUtils.isEmpty(hardware) && !"unknown".equalsIgnoreCase(hardware)) {
            cachedSocModel = hardware;
            return cachedSocModel;
        }

        // Caching "unknown" means later calls in this process never probe again.
        cachedSocModel = "unknown";
        return cachedSocModel;
    }

    /**
     * Returns the first line of the first property that is non-empty and not "unknown". A failing
     * command moves on to the next property, and null means none matched.
     */
    private static String getSocFromSystemProperties() {
        String[] properties = {
                "ro.soc.model",
                "ro.vendor.qti.soc_model",
                "ro.hardware.chipname",
                "ro.soc.manufacturer"
        };

        for (String prop : properties) {
            try {
                // An unset property gives an empty or null line, which the check below rejects.
                Process process = Runtime.getRuntime().exec("getprop " + prop);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String value = reader.readLine();
                reader.close();

                if (!TextUtils.isEmpty(value) && !"unknown".equalsIgnoreCase(value)) {
                    return value;
                }
            } catch (Exception e) {
                // Continue to next property
            }
        }
        return null;
    }

    /**
     * Scans /proc/cpuinfo for a line starting with "hardware" in any case and returns the text
     * after the first colon; for example, "Hardware\t: abc" gives "abc", and a second colon cuts
     * the value short. Read errors give null, and the reader is closed in finally.
     */
    private static String getSocFromCpuInfo() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.toLowerCase().startsWith("hardware")) {
                    String[] parts = line.split(":");
                    if (parts.length >= 2) {
                        String hardware = parts[1].trim();
                        if (!TextUtils.isEmpty(hardware) && !"unknown".equalsIgnoreCase(hardware)) {
                            return hardware;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unreadable cpuinfo yields no model
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
        return null;
    }
}
