/*
 * Wraps a native 2D virtual-human engine in one controller. initHuman loads the native libraries,
 * obtains a license when the offline check fails, creates a native handle and rejects oversized
 * models. After that, startHuman, pause/resume and appendAudioData drive the engine, while the
 * render view's surface callbacks attach and detach the native surface. Audio chunks go through a
 * lazily built single-thread executor and reach native code under nativeLock, which stop also
 * holds while destroying the handle. Native events return through handleNativeEvent, which routes
 * them by code range to the caller's callbacks and collects timing stats for a report sent at most
 * once a day. Static helpers run a remote whitelist check and a muted performance test, each on a
 * throwaway controller, and cache their results.
 */
package com.tencent.virtualhuman_2d_sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.virtualhuman_2d_sdk.exceptions.ModelLoadException;
import com.tencent.virtualhuman_2d_sdk.exceptions.VirtualHumanException;
import com.tencent.virtualhuman_2d_sdk.interfaces.IDataCallback;
import com.tencent.virtualhuman_2d_sdk.interfaces.IVirtualHumanRenderView;
import com.tencent.virtualhuman_2d_sdk.utils.CommonUtils;
import com.tencent.virtualhuman_2d_sdk.utils.LogUtils;
import com.tencent.youtu.YTCommonInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VirtualHumanController implements IVirtualHumanRenderView.SurfaceCallback {
    // ==================== 常量定义 ====================
    private static final String TAG = "VirtualHumanController";
    /**
     * Passed as the fixed value false to both CommonUtils.fetchLicense and
     * CommonUtils.startLicenseAutoCheck.
     */
    private static final boolean BIND_DEVICE = false;
    /**
     * initHuman rejects a model whose frame width or height exceeds this many pixels. For example,
     * 1280x720 passes, but 1281x720 destroys the new handle and returns
     * ERROR_MODEL_SIZE_NOT_SUPPORTED.
     */
    private static final int VIEW_LIMIT = 1280;

    // 初始化错误码
    public static final int ERROR_INIT_MODEL = 20001;
    /**
     * initHuman both returns these codes and passes them to errorCallback. Native error events in
     * 20000-29999 reach the same callback through handleNativeEvent, and ERROR_PERFORMANCE comes
     * from statistics events.
     */
    public static final int ERROR_LICENSE_INVALID = 20010;
    public static final int ERROR_INIT_PARAM_INVALID = 20011;
    public static final int ERROR_PERFORMANCE = 20012;
    public static final int ERROR_MODEL_SIZE_NOT_SUPPORTED = 20013;
    public static final int ERROR_PERMISSION_DENIED = 20014;

    // ==================== 静态变量 ====================
    private static boolean nativeLibraryLoaded = false;
    /**
     * Static, so one log sink is shared by every controller. It is handed to each
     * LogUtils.printLog call.
     */
    private static IDataCallback mLogCallback;
    /**
     * Fixed flags forwarded to the license fetch and auto-check calls in initHuman.
     */
    private static final boolean isLargeScreen = false;
    private static final boolean isInternational = false;

    // 设备身份相关（单例，所有实例共享）
    private static String cachedDeviceId = null;

    // 白名单检测结果缓存（0=白名单, 1=黑名单, 2=未知, null=未检测）
    private static Integer cachedWhitelistResult = null;

    /**
     * setLogLevel takes these values. The controller's own printLog calls use level 3 for
     * lifecycle actions and level 4 for per-chunk audio logging.
     */
    public static final int LOG_LEVEL_OFF = 0;
    public static final int LOG_LEVEL_ERROR = 1;
    public static final int LOG_LEVEL_WARN = 2;
    public static final int LOG_LEVEL_INFO = 3;
    public static final int LOG_LEVEL_DEBUG = 4;
    public static final int LOG_LEVEL_TRACE = 5;

    // 回调接口
    public interface NativeEventCallback {
        /**
         * Called from native code with an event code and a string payload. setupEventCallback
         * turns each call into handleNativeEvent.
         */
        void onEvent(int code, String data);
    }

    /**
     * Both methods run on the background thread started by fetchWhitelistJson, not on the thread
     * that asked for the check.
     */
    public interface WhitelistJsonCallback {
        void onSuccess(JSONObject json);
        void onFailure(String error);
    }

    // ==================== 成员变量 ====================
    private Context mContext;
    /**
     * Zero means no native engine. Nearly every public method checks it before a native call.
     * initHuman sets it, and stop, the size check and perf-test completion reset it to zero.
     */
    private long nativeHandle = 0;
    private VirtualHumanParam virtualHumanParam;
    private IVirtualHumanRenderView renderView = null;
    /**
     * Built on first use by getAudioExecutor and shut down by stop or perf-test completion. A
     * later append builds a fresh one.
     */
    private ExecutorService audioExecutor;  // 延迟初始化，按需创建
    /**
     * Serializes nativeAppendAudioData on the audio thread against nativeDestroy in stop, so an
     * audio call never runs on a handle being destroyed.
     */
    private final Object nativeLock = new Object();

    /**
     * Holds only the boolean that nativeStart returned. pause and resume leave it unchanged, and
     * stop and perf-test completion clear it.
     */
    private boolean isStarted = false;
    private boolean isInitialized = false;
    /**
     * True while a surface is attached to the native engine. It is set on attach, and cleared on
     * surface destruction, on render view replacement and on stop.
     */
    private boolean surfaceReady = false;
    /**
     * Stored even when no handle exists, and getFillMode reports this stored value.
     */
    private int scaleMode = VirtualHumanViewType.fill.value();
    /**
     * Records that onSurfaceDestroyed, rather than the caller, paused the engine, so
     * onSurfaceCreated resumes only that pause.
     */
    private boolean pausedDueToSurfaceDestroy = false;

    // 状态跟踪
    private String deviceId = "";
    /**
     * Filled in by reportInit and sent with every data report.
     */
    private String version = "";
    /**
     * Per-model timing maps keyed by model name, plus one "vh_start_time" entry. A periodic report
     * needs more than four keys.
     */
    private Map<String, Map<String, String>> vhMap = new HashMap<>();
    /**
     * Running start-latency totals (sum, count, max, min, avg) kept across utterances for this
     * controller's lifetime.
     */
    private Map<String, Long> startTimeMap = new HashMap<>();
    /**
     * Time in milliseconds of the last periodic report. reportInit loads it from prefs so the
     * daily interval survives restarts.
     */
    private long reportTime = 0;
    /**
     * SharedPreferences key for reportTime. performanceKey below stores the JSON result that
     * runPerformanceTest reuses.
     */
    private final String reportTimeKey = "vh_reportTime"; //记录上次上报时间
    private final String performanceKey = "vh_performmance";
    /**
     * Device fields attached to every report. initCommonMap fills it, and performPeriodicReport
     * refreshes the available memory.
     */
    private Map<String, String> commonMap = new HashMap<>();
    /**
     * -1 means no audio has been appended since the last speak-end event. Otherwise it holds the
     * time of the utterance's first chunk.
     */
    private long appendFirstTime = -1;

    // 资源文件
    private static final String PERF_TEST_AUDIO = "perf_test.pcm";
    /**
     * In milliseconds. A perf test passes only if the largest total_avg_time seen stays at or
     * below this value.
     */
    private static final double PERF_TEST_THRESHOLD = 32.0;

    // 性能测试
    private boolean isPerfTestMode = false;
    /**
     * Set by runPerformanceTest and consumed and cleared by handlePerfTestComplete. Together with
     * isPerfTestMode, it marks a test in progress.
     */
    private IDataCallback perfTestCallback = null;
    private double perfTestMaxAvgTime = 0.0;

    /**
     * 构造函数
     */
    public VirtualHumanController(Context context, VirtualHumanParam virtualHumanParam) {
        // Does no native work. Nothing engine-related works until initHuman returns 0.
        this.mContext = context;
        this.virtualHumanParam = virtualHumanParam;
    }

    // ==================== SurfaceCallback接口实现 ====================
    @Override
    public void onSurfaceCreated(Surface surface, int width, int height) {
        StringBuilder surfaceMsg = new StringBuilder();
        surfaceMsg.append("surface created: ");
        surfaceMsg.append(width);
        surfaceMsg.append("x");
        surfaceMsg.append(height);
        // When the engine does not exist yet, nothing is attached here. A view whose surface is
        // already up gets attached through setRenderView instead.
        if (nativeHandle != 0 && surface != null && surface.isValid()) {
            nativeAttachSurface(nativeHandle, surface);
            // The size is pushed right after attach so the native side renders at the surface's
            // current dimensions.
            nativeSurfaceChanged(nativeHandle, width, height);
            surfaceReady = true;
            // 如果因为surface destroyed而暂停了，现在恢复
            if (pausedDueToSurfaceDestroy) {
                nativeResume(nativeHandle);
                pausedDueToSurfaceDestroy = false;
            }
        }
    }

    @Override
    public void onSurfaceChanged(Surface surface, int width, int height) {
        StringBuilder changeMsg = new StringBuilder();
        changeMsg.append("surface size changed: ");
        changeMsg.append(width);
        changeMsg.append("x");
        changeMsg.append(height);
        // Forwarded whenever a handle exists, whether or not an attach succeeded.
        if (nativeHandle != 0) {
            nativeSurfaceChanged(nativeHandle, width, height);
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        if (nativeHandle != 0) {
            // 已启动且尚未因surface销毁而暂停时才暂停
            if (isStarted && !pausedDueToSurfaceDestroy) {
                nativePause(nativeHandle);
                pausedDueToSurfaceDestroy = true;
            }
            // Detached after the pause so the engine stops rendering before its surface goes away.
            nativeDetachSurface(nativeHandle);
        }
        // Cleared even without a handle, so the flag never outlives the surface.
        surfaceReady = false;
    }


    // ==================== 公共API方法 ====================

    /**
     * @deprecated use {@link VirtualHumanParam#dualGen} instead.
     */
    @Deprecated
    public void setDualGen(boolean isDualGen){
        // Writes into the shared parameter object. nativeCreate reads it only inside initHuman, so
        // the value matters only if set before that call.
        virtualHumanParam.dualGen = isDualGen;
    }

    /**
     * @deprecated use {@link VirtualHumanParam#skipFrameInterval} instead.
     */
    @Deprecated
    public void setSkipFrameInterval(int interval){
        // Same timing as dualGen: skipFrameInterval is passed to nativeCreate during initHuman.
        virtualHumanParam.skipFrameInterval = interval;
    }

    /**
     * 获取native版本，native库未加载时返回提示信息
     * @return native版本
     */
    public static String getVersion() {
        // The native version call would fail before ensureNativeLoaded has run, for example before
        // any initHuman or runPerformanceTest.
        if (!nativeLibraryLoaded) {
            return "unknown (native library not loaded)";
        }
        return nativeGetVersion();
    }

    /**
     * 获取设备ID（按优先级）：
     * 1. ANDROID_ID
     * 2. SharedPreferences 持久化的 UUID（ANDROID_ID 不可用时）
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        // The cache is static, so every controller in the process returns the first ID resolved.
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        // 1. 尝试获取 ANDROID_ID
        String androidId = Settings.Secure.getString(
                mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // An empty ID and one fixed value are treated as unusable, and the code falls back to a
        // stored UUID.
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            cachedDeviceId = androidId;
            return cachedDeviceId;
        }
        // 2. ANDROID_ID 为空或为特定无效值时，使用持久化的 UUID
        SharedPreferences prefs = mContext.getSharedPreferences("vh_device_prefs", Context.MODE_PRIVATE);
        // The fallback ID lives in the private "vh_device_prefs" file, so it stays the same across
        // app restarts.
        cachedDeviceId = prefs.getString("device_id", null);
        if (cachedDeviceId == null) {
            // 生成新的 UUID 并持久化
            cachedDeviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", cachedDeviceId).apply();
        }
        return cachedDeviceId;
    }

    public VirtualHumanViewType getFillMode(){
        // Converts the stored int back to the enum, so a mode set before initHuman is still
        // reported.
        return VirtualHumanViewType.fromValue(scaleMode);
    }

    /**
     * 获取最终的渲染view
     * @return 返回rendererView，可直接添加到父视图中
     */
    public IVirtualHumanRenderView getRenderView(){
        return renderView;
    }

    /**
     * 动作帧宽
     * @return 返回动作帧宽
     */
    public int getFrameWidth(){
        // With no engine, the width is reported as 0 rather than calling native code.
        if (nativeHandle == 0) {
            return 0;
        }
        long frameSize = nativeGetFrameSize(nativeHandle);
        // The native size packs width in the high 32 bits and height in the low 32. For example,
        // (720L << 32) | 1280 gives width 720 here and height 1280 in getFrameHeight.
        return (int) (frameSize >> 32);
    }

    /**
     * 动作帧高
     * @return 返回动作帧高
     */
    public int getFrameHeight(){
        if (nativeHandle == 0) {
            return 0;
        }
        long frameSize = nativeGetFrameSize(nativeHandle);
        // The mask keeps only the low 32 bits before the narrowing cast.
        return (int) (frameSize & 0xFFFFFFFFL);
    }

    /**
     * 获取数字人 humanFaceSize
     * @return 返回 humanFaceSize
     */
    public int getHumanFaceSize(){
        if (nativeHandle == 0) {
            return 0;
        }
        // The value is used by the whitelist key, the perf-test cache and device reports.
        return nativeGetHumanFaceSize(nativeHandle);
    }

    /**
     * 性能测试版本
     * @return 返回版本
     */
    public int getPerformanceVersion(){
        if (nativeHandle == 0) {
            return 0;
        }
        // Combined with the face size to form the whitelist key and the cached perf-test identity.
        return nativeGetPerformanceVersion(nativeHandle);
    }

    /**
     * 模型是否在运行中
     * @return 返回模型状态
     */
    public boolean isRunning() {
        // Reflects only the last nativeStart result, so it stays true while paused.
        return isStarted;
    }

    /**
     * 设置日志等级调试使用
     * @param level  日志等级
     */
    public static void setLogLevel(int level){
        // The native level can be set only after the library loads. An earlier call updates just
        // the Java-side LogUtils level.
        if (nativeLibraryLoaded) {
            nativeSetLogLevel(level);
        }
        LogUtils.setLogLevel(level);
    }

    /**
     * 日志回调设置
     * @param logCallback 日志回调
     */
    public static void setLogCallback(IDataCallback logCallback) {
        // Static assignment, so it takes effect for all controllers, including throwaway ones made
        // by the static helpers.
        VirtualHumanController.mLogCallback = logCallback;
    }

    /**
     * 设置原生事件回调
     */
    private void setupEventCallback() {
        // Without an engine there is nothing to register with, so the call is a no-op.
        if (nativeHandle == 0) return;
        
        // 创建事件回调实例
        NativeEventCallback callback = new NativeEventCallback() {
            @Override
            public void onEvent(int code, String data) {
                handleNativeEvent(code, data);
            }
        };
        
        // 直接调用native方法设置事件回调
        nativeSetEventCallback(nativeHandle, callback);
    }

    /**
     * 处理原生事件上报
     * @param code 事件码
     * @param data 事件数据
     */
    private void handleNativeEvent(int code, String data) {
        // Events arriving without parameters are dropped, since every branch reads callbacks from
        // virtualHumanParam.
        if (virtualHumanParam == null) {
            return;
        }

        // Codes are split by range: 10000-19999 are business events, 20000-29999 are errors, and
        // 50000-59999 are statistics. Any other code is ignored.
        if(code >= 10000 && code < 20000){
            // 业务事件回调
            if(virtualHumanParam.eventCallback != null){
                virtualHumanParam.eventCallback.onDataCallback(code, data);
            }

            // 10001 marks speak start and feeds start-latency stats. 10002 marks speak end.
            if(code == 10001){
                handleSpeakStart();
            }
            else if(code == 10002){
                // Reset so the next appendAudioData records a fresh first-chunk time for the next
                // utterance.
                appendFirstTime = -1;

                // 性能测试模式：一次 SPEAK_END 即完成全部测试
                if (isPerfTestMode) {
                    // In perf-test mode, one speak end means the whole test clip has played.
                    handlePerfTestComplete();
                }
            }
        } else if(code >= 20000 && code < 30000){
            // 错误回调
            if(virtualHumanParam.errorCallback != null){
                virtualHumanParam.errorCallback.onDataCallback(code, data);
            }
        } else if(code >= 50000 && code < 60000){
            // 性能统计回调
            handleStatisticsEvent(data);
        }
    }

    /**
     * 处理性能统计事件（EVENT_TYPE_STATISTICS）
     * @param data JSON 格式的统计数据
     */
    private void handleStatisticsEvent(String data) {
        try {
            // getDouble, getString and getInt throw when a key is missing. The catch below then
            // drops the whole event.
            JSONObject statistics = new JSONObject(data);
            double totalAvgTime = statistics.getDouble("total_avg_time");
            String modelName = statistics.getString("model_name");
            int totalFrameCount = statistics.getInt("total_frame_count");

            // 性能测试模式：更新最大平均耗时，超过阈值则提前终止
            if (isPerfTestMode) {
                // Keeps the largest average across all statistics events of the test, not just the
                // latest one.
                if (totalAvgTime > perfTestMaxAvgTime) {
                    perfTestMaxAvgTime = totalAvgTime;
                }
                // Ends the test as soon as the max passes 32 ms. For example, averages of 20 then
                // 35 finish the test on the second event with result 1.
                if (perfTestMaxAvgTime > PERF_TEST_THRESHOLD) {
                    StringBuilder msg = new StringBuilder();
                    msg.append("PerfTest early termination: maxAvgTime=");
                    msg.append(perfTestMaxAvgTime);
                    msg.append("ms exceeds threshold ");
                    msg.append(PERF_TEST_THRESHOLD);
                    msg.append("ms");
                    handlePerfTestComplete();
                }
                // In perf-test mode, the event never reaches the stats map, periodic reporting or
                // the ERROR_PERFORMANCE check.
                return;
            }

            // 更新统计数据到 vhMap
            if(totalFrameCount>300) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("model_name", statistics.getString("model_name"));
                paramMap.put("total_frame_count", "" + statistics.getInt("total_frame_count"));
                paramMap.put("total_avg_time", "" + statistics.getDouble("total_avg_time"));
                paramMap.put("total_max_time", "" + statistics.getDouble("total_max_time"));
                paramMap.put("total_min_time", "" + statistics.getDouble("total_min_time"));
                paramMap.put("last_frame_count", "" + statistics.getInt("last_frame_count"));
                paramMap.put("last_avg_time", "" + statistics.getDouble("last_avg_time"));
                paramMap.put("last_max_time", "" + statistics.getDouble("last_max_time"));
                paramMap.put("last_min_time", "" + statistics.getDouble("last_min_time"));
                paramMap.put("frame_height",""+statistics.getInt("frame_height"));
                paramMap.put("frame_width", "" + statistics.getInt("frame_width"));
                vhMap.put(modelName, paramMap);
            }

            // 检查是否需要上报（数据量足够且时间间隔至少一天）
            if(vhMap.keySet().size()>4&&System.currentTimeMillis()-reportTime>24*60*60*1000) {
                performPeriodicReport();
            }
            // 实时检查：超过阈值触发性能不足错误回调
            if(totalAvgTime>40&& virtualHumanParam.errorCallback!=null)
                virtualHumanParam.errorCallback.onDataCallback(ERROR_PERFORMANCE,"设备性能不足，不能流畅运行。");

        } catch (JSONException e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("failed to parse JSON: ");
            errorMsg.append(e.getMessage());
        }
    }

    /**
     * 初始化数字人引擎
     * @return 返回初始化结果，成功为0
     */
    public int initHuman() {
        // Library loading comes first because every later step, including the license check, calls
        // into native code.
        if(!ensureNativeLoaded(mContext)){
            //初始化失败
            if(virtualHumanParam.errorCallback!=null)
                virtualHumanParam.errorCallback.onDataCallback(ERROR_INIT_MODEL, "failed to load native library");
            return ERROR_INIT_MODEL;
        }

        // The ID is fetched before initCommonMap because that map stores it under "device_id".
        deviceId = getDeviceId();
        StringBuilder deviceIdMsg = new StringBuilder();
        deviceIdMsg.append("deviceId: ");
        deviceIdMsg.append(deviceId);

        initCommonMap();

        // 本地license无效时重新获取license
        if (!checkLicenseValidity()) {
            int ret = CommonUtils.fetchLicense(mContext, virtualHumanParam, isInternational, isLargeScreen, BIND_DEVICE, commonMap);
            if (ret != 0) {
                if (virtualHumanParam.errorCallback != null) {
                    virtualHumanParam.errorCallback.onDataCallback(ERROR_LICENSE_INVALID, "license error：" + ret);
                }
                return ERROR_LICENSE_INVALID;
            }
        }

        // 创建native实例
        try {
            // The silence-list flag is inverted here because the native parameter means disable
            // rather than enable.
            nativeHandle = nativeCreate(
                    virtualHumanParam.commonModelPath,
                    virtualHumanParam.humanModelPath,
                    virtualHumanParam.skipFrameInterval,
                    virtualHumanParam.dualGen,
                    !virtualHumanParam.enableSilenceList);

            // A zero handle without an exception is also treated as a model-init failure.
            if (nativeHandle == 0) {
                // 初始化失败
                if(virtualHumanParam.errorCallback!=null)
                    virtualHumanParam.errorCallback.onDataCallback(ERROR_INIT_MODEL, "nativeCreate error");
                return ERROR_INIT_MODEL;
            }
        } catch (ModelLoadException e) {
            StringBuilder modelErrorMsg = new StringBuilder();
            modelErrorMsg.append("initHuman1: ");
            modelErrorMsg.append(e.getMessage());
            if(virtualHumanParam.errorCallback!=null)
                virtualHumanParam.errorCallback.onDataCallback(ERROR_INIT_MODEL, e.getMessage());
            return ERROR_INIT_MODEL;
        } catch (VirtualHumanException e) {
            StringBuilder modelErrorMsg = new StringBuilder();
            modelErrorMsg.append("initHuman2: ");
            modelErrorMsg.append(e.getMessage());
            if(virtualHumanParam.errorCallback!=null)
                virtualHumanParam.errorCallback.onDataCallback(ERROR_INIT_MODEL, e.getMessage());
            return ERROR_INIT_MODEL;
        }

        // 校验模型尺寸
        int frameWidth = getFrameWidth();
        int frameHeight = getFrameHeight();
        // The frame size can be queried only now that a handle exists.
        if (frameWidth > VIEW_LIMIT || frameHeight > VIEW_LIMIT) {
            String error = "model size incompatible: current size is " + frameWidth + "x" + frameHeight;
            // The handle is destroyed and zeroed before returning, so no native instance is left
            // and later calls become no-ops.
            nativeDestroy(nativeHandle);
            nativeHandle = 0;
            if (virtualHumanParam.errorCallback != null) {
                virtualHumanParam.errorCallback.onDataCallback(ERROR_MODEL_SIZE_NOT_SUPPORTED, error);
            }
            return ERROR_MODEL_SIZE_NOT_SUPPORTED;
        }

        // 设置事件回调
        setupEventCallback();

        // Paired with onSdkInstanceDestroyed in stop and in perf-test completion. Both are guarded
        // by isInitialized so each creation is counted down once.
        CommonUtils.onSdkInstanceCreated();
        CommonUtils.startLicenseAutoCheck(mContext, virtualHumanParam, virtualHumanParam.errorCallback,
                isInternational, BIND_DEVICE, commonMap, ERROR_LICENSE_INVALID);

        // 上报初始化结果
        reportInit();
        // Set only after every failure path has returned, so a failed init never triggers the
        // destroy-side bookkeeping.
        isInitialized = true;

        return 0;
    }

    /**
     * 释放数字人引擎
     */
    public void stop() {
        LogUtils.printLog(mLogCallback, TAG, 3, "stop");

        // 销毁原生引擎
        if (nativeHandle != 0) {
            // The engine is stopped outside the lock, then destroyed under nativeLock. A queued
            // audio task either finishes before destroy or sees a zero handle and skips.
            nativeStop(nativeHandle);
            synchronized (nativeLock) {
                nativeDestroy(nativeHandle);
                nativeHandle = 0;
            }
        }

        // 优雅关闭线程池
        if (audioExecutor != null && !audioExecutor.isShutdown()) {
            // Lets queued audio tasks drain, which is harmless because each one checks the zeroed
            // handle.
            audioExecutor.shutdown();
            try {
                // 等待线程池关闭，最多等待2秒
                if (!audioExecutor.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS)) {
                    // After two seconds, any remaining tasks are abandoned and the worker is
                    // interrupted.
                    audioExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                audioExecutor.shutdownNow();
                // Restores the interrupt flag that awaitTermination cleared, so callers can still
                // see the interruption.
                Thread.currentThread().interrupt();
            }
        }

        // 清理renderView回调
        if (renderView != null) {
            // Unhooks this controller so later surface events no longer reach it. The native
            // surface is already gone with the handle.
            renderView.setSurfaceCallback(null);
            renderView = null;
        }

        // 重置状态
        isStarted = false;
        surfaceReady = false;
        pausedDueToSurfaceDestroy = false;

        // Only a controller that completed initHuman reports its destruction, which keeps the
        // create and destroy notifications balanced.
        if (isInitialized) {
            isInitialized = false;
            CommonUtils.onSdkInstanceDestroyed();
        }
    }

    public void startHuman(){
        // Returns early with no engine, and also when already started. A failed nativeStart leaves
        // isStarted false, so startHuman can be called again.
        if (nativeHandle == 0) {
            return;
        }
        if (isStarted) {
            return;
        }
        isStarted = nativeStart(nativeHandle);
    }

    public void pause() {
        // Pauses the native engine only. isStarted and the surface-destroy flag are untouched.
        LogUtils.printLog(mLogCallback, TAG, 3, "pause");
        if (nativeHandle != 0) {
            nativePause(nativeHandle);
        }
    }

    public void resume() {
        LogUtils.printLog(mLogCallback, TAG, 3, "resume");
        if (nativeHandle != 0) {
            nativeResume(nativeHandle);
        }
    }

    /**
     * 设置填充模式
     * @param type 填充模式
     */
    public void setFillMode(VirtualHumanViewType type){
        // Stored first so getFillMode reflects the request even when no engine exists yet.
        scaleMode = type.value();
        if (nativeHandle != 0) {
            nativeSetScaleMode(nativeHandle, scaleMode);
        }
    }

    /**
     * 设置静音
     * @param muted 是否静音
     */
    public void setMuted(boolean muted){
        // Muting is forwarded to native code only when an engine exists, otherwise it is dropped.
        LogUtils.printLog(mLogCallback, TAG, 3, "setMuted: " + muted);
        if (nativeHandle != 0) {
            nativeSetMuted(nativeHandle, muted);
        }
    }

    /**
     * 中断当前播放
     */
    public void interrupt(){
        LogUtils.printLog(mLogCallback, TAG, 3, "interrupt");
        if (nativeHandle != 0) {
            // Calls nativeInterrupt directly rather than through the audio executor.
            nativeInterrupt(nativeHandle);
        }
    }

    /**
     * 设置渲染view，自动绑定surface生命周期
     * @param newRenderView 任意实现了{@link IVirtualHumanRenderView}类型的view
     */
    public void setRenderView(IVirtualHumanRenderView newRenderView) {
        // 解绑旧的回调
        if (renderView != null) {
            // The old view is unhooked and its surface detached before switching, so two views
            // never feed the same engine.
            renderView.setSurfaceCallback(null);
            // 旧surface相关native调用
            if (nativeHandle != 0) {
                nativeDetachSurface(nativeHandle);
            }
            surfaceReady = false;
        }

        // Passing null clears the view after the old one has been unhooked.
        this.renderView = newRenderView;

        // 设置新的回调
        if (renderView != null) {
            renderView.setSurfaceCallback(this);
            // 如果View的surface已经就绪，立即绑定surface
            if (renderView.isSurfaceReady() && nativeHandle != 0) {
                Surface surface = renderView.getSurface();
                if (surface != null && surface.isValid()) {
                    nativeAttachSurface(nativeHandle, surface);
                    nativeSurfaceChanged(nativeHandle, renderView.getSurfaceWidth(), renderView.getSurfaceHeight());
                    surfaceReady = true;
                }
            }
        }
    }

    /**
     * 添加音频数据
     * @param speechData 音频数据
     * @param speechEnd 是否是结尾
     * @param charInfo 元数据
     */
    public void appendAudioData(byte[] speechData, boolean speechEnd, String charInfo) {
        // Stamps the utterance's first chunk. handleSpeakStart measures latency from this time,
        // and the speak-end event resets it.
        if(appendFirstTime==-1)
            appendFirstTime = System.currentTimeMillis();
        
        StringBuilder queueMsg = new StringBuilder();
        queueMsg.append("appendAudioData: length=");
        // A null speechData fails here, on the caller's thread, before anything is queued.
        queueMsg.append(speechData.length);
        queueMsg.append(", isEnd=");
        queueMsg.append(speechEnd);
        LogUtils.printLog(mLogCallback, TAG, 4, queueMsg.toString());

        // A single worker thread keeps chunks in submission order, so the engine receives audio in
        // the order it was appended.
        getAudioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The handle is checked inside the lock, so a chunk queued after stop is silently
                // skipped.
                synchronized (nativeLock) {
                    if (nativeHandle != 0) {
                        nativeAppendAudioData(nativeHandle, speechData, speechEnd, charInfo);
                    }
                }
            }
        });
    }

    /**
     * 添加音频数据，元数据为空
     * @param speechData 音频数据
     * @param speechEnd 是否是结尾
     */
    public void appendAudioData(byte[] speechData, boolean speechEnd){
        // Delegates with empty metadata.
        appendAudioData(speechData, speechEnd, "");
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 初始化通用数据map
     */
    private void initCommonMap() {
        // Short keys such as A1, A9 and A10 are sent as they stand. The map goes out with every
        // report.
        commonMap.put("A1", mContext.getPackageName());  //包名
        commonMap.put("A9", Build.BRAND);  //品牌
        commonMap.put("A10", Build.MODEL);//机型
        commonMap.put("device_id", deviceId);//设备id
        commonMap.put("os_ver", CommonUtils.getAndroidVersion());//操作系统版本
        commonMap.put("cup_core_num", "" + Runtime.getRuntime().availableProcessors()); //cpu核数
        commonMap.put("hardware", Build.HARDWARE); //硬件信息
        // Captured at init time. performPeriodicReport overwrites it with a fresh value before
        // sending.
        commonMap.put("available_mem","" + CommonUtils.getAvailableMemory(mContext)); //可用内存，启动时数据，会在上报时再次获取
        commonMap.put("total_mem",""+ CommonUtils.getTotalMemory(mContext)); //总内存
    }

    /**
     * 检查license是否离线验证有效
     * @return true表示有效 false表示无效
     */
    private boolean checkLicenseValidity() {
        // An offline check: the license must report an end time greater than 0 and list SDK id
        // 269. Any other state sends initHuman to the network fetch.
        long endTime = YTCommonInterface.getEndTime();
        if (endTime > 0) {
            int[] licenses = YTCommonInterface.getSDKList();
            if (licenses != null) {
                for (int license : licenses) {
                    if (license == 269) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 延迟创建线程池
     */
    private synchronized ExecutorService getAudioExecutor() {
        // A shut-down executor is replaced, so appends after stop start a new thread whose tasks
        // find a zero handle.
        if (audioExecutor == null || audioExecutor.isShutdown()) {
            // The thread name includes the controller's identity hash, which tells apart the audio
            // threads of several controllers.
            final String instanceId = Integer.toHexString(System.identityHashCode(this));
            audioExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "VH-Audio-" + instanceId);
                }
            });
        }
        return audioExecutor;
    }

    private void handleSpeakStart() {
        long firstReceiveDataTime = appendFirstTime;
        // Latency runs from the first appended chunk to speak start. For example, a first chunk at
        // t=1000 and speak start at t=1350 record 350 ms.
        updateStartTimeStats(System.currentTimeMillis() - firstReceiveDataTime);

        Map<String, String> startParamMap = new HashMap<>();
        // Each speak start replaces the vh_start_time entry with the latest running totals.
        startParamMap.put("total_count", "" + startTimeMap.get("total_count"));
        startParamMap.put("total_avg_time", "" + startTimeMap.get("total_avg_time"));
        startParamMap.put("total_max_time", "" + startTimeMap.get("total_max_time"));
        startParamMap.put("total_min_time", "" + startTimeMap.get("total_min_time"));

        vhMap.put("vh_start_time", startParamMap);
    }

    private void updateStartTimeStats(long startTime) {
        // 更新总和
        long totalSum = startTimeMap.containsKey("total_sum") ?
                startTimeMap.get("total_sum") : 0L;
        totalSum += startTime;
        startTimeMap.put("total_sum", totalSum);

        // 更新计数
        long totalCount = startTimeMap.containsKey("total_count") ?
                startTimeMap.get("total_count") : 0L;
        // The count grows by one per speak-start event and is the divisor for the average below.
        totalCount += 1;
        startTimeMap.put("total_count", totalCount);

        // 更新最大值
        long maxTime = startTimeMap.containsKey("total_max_time") ?
                startTimeMap.get("total_max_time") : 0L;
        startTimeMap.put("total_max_time", Math.max(maxTime, startTime));

        // 更新最小值
        long minTime = startTimeMap.containsKey("total_min_time") ?
                startTimeMap.get("total_min_time") : Long.MAX_VALUE;
        startTimeMap.put("total_min_time", Math.min(minTime, startTime));

        // 计算平均值
        long avgTime = startTimeMap.get("total_sum") / startTimeMap.get("total_count");
        startTimeMap.put("total_avg_time", avgTime);
    }

    private String getSocModel() {
        return CommonUtils.getSocModel();
    }

    private void performPeriodicReport() {
        // Memory is refreshed so the report carries current availability rather than the figure
        // captured at init.
        commonMap.put("available_mem","" + CommonUtils.getAvailableMemory(mContext));
        List<Map<String, Map<String, String>>> reportList = new ArrayList<>();
        for (String key : vhMap.keySet()) {
            Map<String, Map<String, String>> innerMap = new HashMap<>();
            // The start-time entry keeps its own key, while every model entry is sent under
            // "vh_perf".
            if (Objects.equals(key, "vh_start_time")) {
                innerMap.put(key, vhMap.get(key));
            } else {
                innerMap.put("vh_perf", vhMap.get(key));
            }
            reportList.add(innerMap);
        }
        CommonUtils.dataReport(deviceId, version, commonMap, reportList, 0);
        // The time is persisted so reportInit can restore the daily interval after a restart.
        reportTime = System.currentTimeMillis();
        CommonUtils.saveToPrefs(mContext, reportTimeKey, reportTime);
    }

    /**
     * 上报设备性能测试结果
     * @param isAccepted 设备性能是否满足要求
     * @param performanceVersion 性能版本
     * @param faceSize 人脸尺寸
     */
    private void reportDevicePerformance(boolean isAccepted, int performanceVersion, int faceSize) {
        String socModel = getSocModel();
        // Devices whose SOC cannot be identified are not reported.
        if ("unknown".equals(socModel)) {
            return;
        }

        List<Map<String, Map<String, String>>> reportList = new ArrayList<>();
        Map<String, String> statusMap = new HashMap<>();
        statusMap.put("phone_model", socModel);
        // Encodes "performanceVersion_faceSize". For example, version 3 with face size 256 gives
        // "3_256".
        statusMap.put("model_version", performanceVersion + "_" + faceSize);

        String eventName = isAccepted ? "vh_accept" : "vh_reject";
        Map<String, Map<String, String>> reportMap = new HashMap<>();
        reportMap.put(eventName, statusMap);
        reportList.add(reportMap);

        CommonUtils.dataReport(deviceId, version, commonMap, reportList, 0);
    }

    private void reportInit() {
        // Loads the last periodic report time, defaulting to 0 so the first eligible statistics
        // event can report.
        reportTime = CommonUtils.readFromPrefs(mContext, reportTimeKey, 0L);
        version = CommonUtils.getVersion(mContext);
        List<Map<String, Map<String, String>>> initReportList = new ArrayList<>();
        Map<String, String> initParamMap = new HashMap<>();
        Map<String, Map<String, String>> initOuterMap = new HashMap<>();
        initOuterMap.put("vh_init", initParamMap);
        initReportList.add(initOuterMap);
        // Sends one "vh_init" event with an empty parameter map, alongside commonMap.
        CommonUtils.dataReport(deviceId, version, commonMap, initReportList, 0);
    }

    private static boolean matchesSocInList(String socModel, JSONArray jsonArray) throws Exception {
        if (socModel == null || jsonArray == null) {
            return false;
        }

        // The SOC string is lowercased and split on whitespace. A list entry matches only when it
        // equals one whole token: "Chip X900" yields "chip" and "x900", so an entry "x900" matches
        // but "x90" does not.
        String normalizedSoc = socModel.trim().toLowerCase();
        String[] socParts = normalizedSoc.split("\\s+");  // 按空格拆分成多个词

        for (int i = 0; i < jsonArray.length(); i++) {
            String jsonSoc = jsonArray.getString(i).trim().toLowerCase();

            // 检查 socModel 的每个词是否与 JSON 中的字符串完全匹配
            for (String part : socParts) {
                if (part.equals(jsonSoc)) {
                    return true;  // 只要有一个词完全匹配，就返回 true
                }
            }
        }
        return false;
    }

    /**
     * 从网络加载whitelist JSON
     * @param urlString URL地址
     * @param callback 回调
     */
    private static void fetchWhitelistJson(final String urlString, final WhitelistJsonCallback callback) {
        // Each call starts its own thread, and both callback methods run on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new client with 10-second connect and read timeouts is built for every
                    // request.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();

                    Request request = new Request.Builder()
                            .url(urlString)
                            .get()
                            .build();

                    Response response = client.newCall(request).execute();

                    // A non-2xx status becomes onFailure with the status code.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onFailure("HTTP error: " + response.code());
                        return;
                    }

                    // The body is parsed as a JSON object. A malformed body throws and goes to the
                    // catch.
                    String jsonString = response.body().string();
                    JSONObject json = new JSONObject(jsonString);
                    callback.onSuccess(json);

                } catch (Exception e) {
                    // Any failure, whether network, I/O or JSON, is reported through onFailure
                    // with the exception message.
                    callback.onFailure(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 读取assets中的PCM音频文件
     * @return PCM数据
     */
    private byte[] loadPerfTestAudio() {
        try {
            // Reads perf_test.pcm from the app assets.
            InputStream inputStream = mContext.getAssets().open(PERF_TEST_AUDIO);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Copies the asset in 4 KB chunks until read returns -1.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, read);
                }
                return baos.toByteArray();
            } finally {
                // The stream is closed even when reading throws.
                inputStream.close();
            }
        } catch (IOException e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("failed to load perf test audio: ");
            errorMsg.append(e.getMessage());
            // Returns null on I/O failure, which runPerformanceTest reports as code -4.
            return null;
        }
    }

    /**
     * 完成性能测试：上报结果、清理资源、回调结果
     */
    private void handlePerfTestComplete() {
        // Early termination and the later speak-end event can both call this. The flags cleared
        // below make the second call return here.
        if (!isPerfTestMode || perfTestCallback == null) {
            return;
        }

        // A max of exactly 32.0 ms passes (result 0), while 32.1 ms fails (result 1).
        boolean passed = perfTestMaxAvgTime <= PERF_TEST_THRESHOLD;
        int result = passed ? 0 : 1;

        StringBuilder msg = new StringBuilder();
        msg.append("Performance test complete: maxAvgTime=");
        msg.append(perfTestMaxAvgTime);
        msg.append("ms, passed=");
        msg.append(passed);

        // Both values are read before the handle is destroyed below, because they key the saved
        // result and the report.
        int faceSize = nativeGetHumanFaceSize(nativeHandle);
        int perfVersion = nativeGetPerformanceVersion(nativeHandle);

        // 保存测试结果到本地（包含 passed 字段，供 runPerformanceTest 复用）
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("humanFaceSize", faceSize);
            resultJson.put("performanceVersion", perfVersion);
            resultJson.put("passed", result);
            // Saves face size, performance version and passed, which runPerformanceTest reads back
            // on later runs.
            CommonUtils.saveToPrefs(mContext, performanceKey, resultJson.toString());
            StringBuilder saveMsg = new StringBuilder();
            saveMsg.append("Performance test result saved: ");
            saveMsg.append(resultJson.toString());
        } catch (JSONException e) {
            StringBuilder saveErrorMsg = new StringBuilder();
            saveErrorMsg.append("Failed to save performance test result: ");
            saveErrorMsg.append(e.getMessage());
        }

        // 上报性能测试结果
        reportDevicePerformance(passed, perfVersion, faceSize);

        // 销毁引擎
        if (nativeHandle != 0) {
            // Tears down the engine here, not through stop, so the render view binding is left
            // unchanged.
            nativeStop(nativeHandle);
            nativeDestroy(nativeHandle);
            nativeHandle = 0;
        }
        if (audioExecutor != null) {
            // Shut down without waiting, since the test clip was sent as a single chunk.
            audioExecutor.shutdown();
        }
        isStarted = false;

        if (isInitialized) {
            isInitialized = false;
            CommonUtils.onSdkInstanceDestroyed();
        }

        // 回调
        IDataCallback cb = perfTestCallback;
        // The callback and max are copied before the fields are reset, so state is clear when the
        // caller's callback runs.
        double maxTime = perfTestMaxAvgTime;
        perfTestCallback = null;
        isPerfTestMode = false;
        perfTestMaxAvgTime = 0.0;

        StringBuilder callbackMsg = new StringBuilder();
        callbackMsg.append("maxAvgTime=");
        callbackMsg.append(maxTime);
        callbackMsg.append("ms");
        // Reports 0 for pass or 1 for fail, with the measured max in the message.
        cb.onDataCallback(result, callbackMsg.toString());
    }

    // ==================== 静态方法 ====================

    /**
     * 确保 native 库已加载
     */
    private static boolean ensureNativeLoaded(Context context) {
        // The static flag makes loading happen once per process.
        if (nativeLibraryLoaded) {
            return true;
        }
        try {
            // Both libraries must load, and the flag is set only after the second succeeds. A
            // failure leaves it false so a later call retries.
            System.loadLibrary("YTCommon");
            System.loadLibrary("virtualhuman_rust");
            nativeLibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            StringBuilder loadErrorMsg = new StringBuilder();
            loadErrorMsg.append("Native lib load error: ");
            loadErrorMsg.append(e.getMessage());
            nativeLibraryLoaded = false;
        }
        return nativeLibraryLoaded;
    }

    /**
     * 检测设备是否在白名单中
     * 如果缓存可用，直接返回缓存结果；否则获取 SOC 型号，拉取远程配置，初始化引擎获取性能数据并匹配 SOC 型号
     * @param context 上下文
     * @param virtualHumanParam 参数
     * @param callback 回调 (resultCode, message)：
     *                 - resultCode = -1: SOC model unknown
     *                 - resultCode = -2: Invalid argument, network error, init failure or JSON parse error
     *                 - resultCode = 0: In whitelist
     *                 - resultCode = 1: In blacklist
     *                 - resultCode = 2: Not in whitelist or blacklist
     */
    public static void checkDeviceWhitelist(Context context, VirtualHumanParam virtualHumanParam,
                                            IDataCallback callback) {
        checkDeviceWhitelist(context, virtualHumanParam, callback, false);
    }

    /**
     * 检测设备是否在白名单中，支持强制刷新（绕过缓存）
     * @param context 上下文
     * @param virtualHumanParam 参数
     * @param callback 回调 (resultCode, message)：
     *                 - resultCode = -1: SOC model unknown
     *                 - resultCode = -2: Invalid argument, network error, init failure or JSON parse error
     *                 - resultCode = 0: In whitelist
     *                 - resultCode = 1: In blacklist
     *                 - resultCode = 2: Not in whitelist or blacklist
     * @param forceRefresh true强制重新检测，false使用缓存
     */
    public static void checkDeviceWhitelist(Context context, VirtualHumanParam virtualHumanParam,
                                            IDataCallback callback, boolean forceRefresh) {
        // Missing arguments yield -2 when a callback exists. A null callback makes the call return
        // silently.
        if (context == null) {
            if (callback != null) {
                callback.onDataCallback(-2, "Context cannot be null");
            }
            return;
        }

        if (virtualHumanParam == null) {
            if (callback != null) {
                callback.onDataCallback(-2, "VirtualHumanParam cannot be null");
            }
            return;
        }

        if (callback == null) {
            return;
        }


        // 如果不强制刷新且缓存存在，直接返回缓存结果
        if (!forceRefresh && cachedWhitelistResult != null) {
            int cached = cachedWhitelistResult;
            String msg = cached == 0 ? "cached: whitelist"
                    : cached == 1 ? "cached: blacklist"
                    : cached == 2 ? "cached: unknown device"
                    : "cached: result " + cached;
            StringBuilder deviceMsg = new StringBuilder();
            deviceMsg.append("checkDeviceWhitelist: returning cached result = ");
            deviceMsg.append(cached);
            callback.onDataCallback(cached, msg);
            return;
        }

        // 获取SOC型号
        final String socModel = CommonUtils.getSocModel();
        if ("unknown".equals(socModel)) {
            callback.onDataCallback(-1, "SOC model unknown");
            return;
        }

        StringBuilder socMsg = new StringBuilder();
        socMsg.append("checkDeviceWhitelist: SOC model = ");
        socMsg.append(socModel);
        socMsg.append(", forceRefresh = ");
        socMsg.append(forceRefresh);

        String deviceListUrl = "https://vh-data.example/client/clientsdk/android/virtualhuman_android_soc.json";
        // Asynchronous: the result arrives later on the fetch thread, after this method has
        // returned.
        fetchWhitelistJson(deviceListUrl, new WhitelistJsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                checkWhitelistWithInit(context, virtualHumanParam, callback, socModel, json);
            }

            @Override
            public void onFailure(String error) {
                StringBuilder errMsg = new StringBuilder();
                errMsg.append("Failed to fetch whitelist JSON: ");
                errMsg.append(error);
                callback.onDataCallback(-2, "Network error: " + error);
            }
        });
    }

    private static void checkWhitelistWithInit(Context context, VirtualHumanParam virtualHumanParam,
                                                IDataCallback callback, String socModel, JSONObject json) {
        // A throwaway controller runs a full initHuman, including license checks, just to read the
        // current performance version and face size.
        VirtualHumanController controller = new VirtualHumanController(context, virtualHumanParam);

        int ret = controller.initHuman();
        // Init failure is reported as -2 and is not cached.
        if (ret != 0) {
            StringBuilder initErrMsg = new StringBuilder();
            initErrMsg.append("initHuman failed: ");
            initErrMsg.append(ret);
            callback.onDataCallback(-2, "init failed: " + ret);
            return;
        }

        // 在 initHuman 之后获取实际的设备参数
        int actualPerfVersion = controller.getPerformanceVersion();
        int actualFaceSize = controller.getHumanFaceSize();
        StringBuilder checkMsg = new StringBuilder();
        checkMsg.append("checkDeviceWhitelist: performanceVersion = ");
        checkMsg.append(actualPerfVersion);
        checkMsg.append(", humanFaceSize = ");
        checkMsg.append(actualFaceSize);

        // Keys are built from the live engine values. For example, version 3 and face size 256
        // give "accept_3_256" and "reject_3_256".
        String matchAccept = "accept_" + actualPerfVersion + "_" + actualFaceSize;
        String matchReject = "reject_" + actualPerfVersion + "_" + actualFaceSize;

        try {
            // 优先查找 accept_{perfVersion}_{faceSize}，匹配即为白名单
            if (json.has(matchAccept) && matchesSocInList(socModel, json.getJSONArray(matchAccept))) {
                StringBuilder waMsg = new StringBuilder();
                waMsg.append("Device is in whitelist: ");
                waMsg.append(socModel);
                // The engine is released before caching and calling back.
                controller.stop();
                cachedWhitelistResult = 0;
                callback.onDataCallback(0, "whitelist");
                return;
            }

            // 查找 reject_{perfVersion}_{faceSize}，匹配即为黑名单
            if (json.has(matchReject) && matchesSocInList(socModel, json.getJSONArray(matchReject))) {
                StringBuilder bwMsg = new StringBuilder();
                bwMsg.append("Device is in blacklist: ");
                bwMsg.append(socModel);
                controller.stop();
                cachedWhitelistResult = 1;
                callback.onDataCallback(1, "blacklist");
                return;
            }

            // 未找到任何匹配，默认为未知设备
            StringBuilder noMsg = new StringBuilder();
            noMsg.append("Device is not in whitelist or blacklist: ");
            noMsg.append(socModel);
            controller.stop();
            // A missing key and a non-matching list both end here with result 2.
            cachedWhitelistResult = 2;
            callback.onDataCallback(2, "unknown device");

        } catch (Exception e) {
            StringBuilder exMsg = new StringBuilder();
            exMsg.append("Error checking whitelist: ");
            exMsg.append(e.getMessage());
            // Errors are not cached, so the next call repeats the whole check.
            controller.stop();
            callback.onDataCallback(-2, "Error: " + e.getMessage());
        }
    }

    /**
     * 执行设备性能压测（缓存检测 → 引擎初始化 → 音频压测）
     * 检测完成后保存结果到 SharedPreferences，供后续检测复用
     * @param context 上下文
     * @param virtualHumanParam 参数
     * @param callback 回调 resultCode：0=通过, 1=未通过, 负数=错误
     */
    public static void runPerformanceTest(Context context, VirtualHumanParam virtualHumanParam,
                                          IDataCallback callback) {
        runPerformanceTest(context, virtualHumanParam, callback, false);
    }

    /**
     * 执行设备性能压测（缓存检测 → 引擎初始化 → 音频压测）
     * 检测完成后保存结果到 SharedPreferences，供后续检测复用
     * @param context 上下文
     * @param virtualHumanParam 参数
     * @param callback 回调 resultCode：0=通过, 1=未通过, 负数=错误
     * @param forceNew  true：跳过已缓存的检测结果强制重新检测，false：最大化复用已有检测结果，避免重复检测
     */
    public static void runPerformanceTest(Context context, VirtualHumanParam virtualHumanParam,
                                          IDataCallback callback, boolean forceNew) {
        // Argument errors use -1 and -2, while later init failures use -3.
        if (context == null) {
            if (callback != null) {
                callback.onDataCallback(-1, "Context cannot be null");
            }
            return;
        }

        if (virtualHumanParam == null) {
            if (callback != null) {
                callback.onDataCallback(-2, "VirtualHumanParam cannot be null");
            }
            return;
        }

        if (callback == null) {
            return;
        }

        // Checked here because the cached-result path below calls initHuman and native getters
        // directly.
        if (!ensureNativeLoaded(context)) {
            callback.onDataCallback(-3, "READ_PHONE_STATE permission not granted");
            return;
        }

        VirtualHumanController controller = new VirtualHumanController(context, virtualHumanParam);

        // 检查缓存的性能测试结果（强制测试时跳过）
        String cachedResult = forceNew ? "" : CommonUtils.readFromPrefs(context, controller.performanceKey, "");
        if (!TextUtils.isEmpty(cachedResult)) {
            try {
                JSONObject cached = new JSONObject(cachedResult);
                int cachedFaceSize = cached.optInt("humanFaceSize", -1);
                int cachedPerfVersion = cached.optInt("performanceVersion", -1);
                int cachedPassed = cached.optInt("passed", -1);

                // optInt defaults of -1 mark missing fields. All three must be present for the
                // cache to be used.
                if (cachedFaceSize != -1 && cachedPerfVersion != -1 && cachedPassed != -1) {
                    // 需要引擎启动以获取当前设备参数
                    int ret = controller.initHuman();
                    if (ret != 0) {
                        callback.onDataCallback(-3, "init failed: " + ret);
                        return;
                    }

                    int currentFaceSize = controller.getHumanFaceSize();
                    int currentPerfVersion = controller.getPerformanceVersion();

                    // 参数完全相同：直接返回缓存的 passed 值
                    if (cachedFaceSize == currentFaceSize && cachedPerfVersion == currentPerfVersion) {
                        controller.stop();
                        callback.onDataCallback(cachedPassed, "cached result");
                        return;
                    }

                    // 推断①：passed=0 且 缓存性能版本 < 当前性能版本，视为通过
                    if (cachedPassed == 0 && cachedPerfVersion < currentPerfVersion) {
                        controller.stop();
                        callback.onDataCallback(0, "inferred result (newer performance version)");
                        return;
                    }

                    // 推断②：passed=0 且 同性能版本 且 缓存 humanFaceSize > 当前 humanFaceSize，视为通过
                    if (cachedPassed == 0 && cachedPerfVersion == currentPerfVersion &&
                            cachedFaceSize > currentFaceSize) {
                        controller.stop();
                        callback.onDataCallback(0, "inferred result (less demanding face size)");
                        return;
                    }
                }
            } catch (JSONException e) {
                StringBuilder parseMsg = new StringBuilder();
                parseMsg.append("Failed to parse cached performance result: ");
                parseMsg.append(e.getMessage());
            }
        }

        // 如果引擎未初始化，现在初始化
        if (controller.nativeHandle == 0) {
            int ret = controller.initHuman();
            if (ret != 0) {
                callback.onDataCallback(-3, "init failed: " + ret);
                return;
            }
        }

        // 加载测试音频
        final byte[] audioData = controller.loadPerfTestAudio();
        // An empty or unreadable clip aborts the test and releases the engine.
        if (audioData == null || audioData.length == 0) {
            controller.stop();
            callback.onDataCallback(-4, "failed to load test audio");
            return;
        }

        // 设置性能测试模式
        controller.isPerfTestMode = true;
        // Setting these before start means statistics events from this run go to the perf-test
        // handling.
        controller.perfTestCallback = callback;
        controller.perfTestMaxAvgTime = 0.0;

        // 静音 → 启动引擎
        nativeSetMuted(controller.nativeHandle, true);
        // Muted first so the test clip plays silently. The static nativeStart result is written
        // directly because startHuman is bypassed.
        controller.isStarted = nativeStart(controller.nativeHandle);
        // On failure the perf-test fields are cleared before stop, so no completion callback
        // fires. Otherwise the whole clip is appended next as one final chunk, and the result
        // arrives through speak end or early termination.
        if (!controller.isStarted) {
            controller.isPerfTestMode = false;
            controller.perfTestCallback = null;
            controller.stop();
            callback.onDataCallback(-5, "failed to start engine");
            return;
        }

        // 一次性推送整个音频
        controller.appendAudioData(audioData, true);
    }

    // ==================== Native方法 ====================

    private static native void nativeSetLogLevel(int level);
    private static native String nativeGetVersion();

    /**
     * Throws ModelLoadException or VirtualHumanException, which initHuman maps to
     * ERROR_INIT_MODEL.
     */
    private static native long nativeCreate(
            String commonModelPath,
            String humanModelPath,
            int skipFrameInterval,
            boolean dualGen,
            boolean disableSilenceList
    ) throws ModelLoadException, VirtualHumanException;

    private static native void nativeDestroy(long handle);
    /**
     * Registers the Java callback that native code calls with every event code.
     */
    private static native void nativeSetEventCallback(long handle, NativeEventCallback callback);
    /**
     * Returns width in the high 32 bits and height in the low 32, as unpacked by getFrameWidth and
     * getFrameHeight.
     */
    private static native long nativeGetFrameSize(long handle);
    private static native int nativeGetHumanFaceSize(long handle);
    private static native int nativeGetPerformanceVersion(long handle);
    private static native boolean nativeStart(long handle);
    private static native void nativeStop(long handle);
    private static native void nativePause(long handle);
    private static native void nativeResume(long handle);
    private static native void nativeSurfaceChanged(long handle, int width, int height);
    private static native void nativeAttachSurface(long handle, Surface surface);
    private static native void nativeSetMuted(long handle, boolean muted);
    private static native void nativeDetachSurface(long handle);
    private static native void nativeSetScaleMode(long handle, int mode);
    /**
     * metaDataJson carries the charInfo string, empty when the two-argument appendAudioData is
     * used.
     */
    private static native void nativeAppendAudioData(long handle, byte[] data, boolean isEnd, String metaDataJson);
    private static native void nativeInterrupt(long handle);
}
