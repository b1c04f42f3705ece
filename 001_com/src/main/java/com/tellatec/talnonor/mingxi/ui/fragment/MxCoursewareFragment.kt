/*
 * Hosts a WebView that loads a local courseware URL taken from the activity-scoped
 * MingXiViewModel. It registers itself as the MingXi bridge handler and passes three courseware
 * actions on to an optional EventListener2. When a load starts, a loading cover is shown, and a
 * successful load removes it. The first failure reloads once. A second failure, or a timeout,
 * shows an error cover with a retry button.
 */
package com.tellatec.talnonor.mingxi.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.Logger
import app.courseware.log.CoursewareLog
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.talnonor.R
import com.tellatec.talnonor.mingxi.vm.MingXiViewModel
import com.tellatec.talnonor.practice.ui.view.LiveGameLoadingView
import com.tellatec.webservice.fragment.BaseWebU4Fragment

/**
 * 描述：明析课件 WebView 容器。
 */
class MxCoursewareFragment : BaseWebU4Fragment(), IBridge {

    /**
     * Receives the bridge events decoded in handleAction; while no listener is set, those events
     * are only logged.
     */
    interface EventListener2 {
        fun onReward(type: Int, num: Int)
        fun onScenePreloadCompleted(sceneName: String, isSuccess: Boolean, error: String?)
        fun onCocosInitCompleted()
    }

    companion object {
        private const val TAG = "MingXiFragment"
        private const val KEY_PRELOAD_RESULT = "success"
        private const val KEY_PRELOAD_SCENE_NAME = "sceneName"
        private const val KEY_PRELOAD_ERROR = "error"

        // 与课件约定的 Bridge action
        private const val ACTION_COCOS_INIT_COMPLETED = "onCocosInitCompleted"
        private const val ACTION_SEND_REWARD = "sendReward"
        private const val ACTION_SCENE_PRELOAD_COMPLETED = "onScenePreloadCompleted"
        /**
         * Reward values are read with as? Long, so a value of any other type becomes 0.
         */
        private const val KEY_REWARD_TYPE = "reward_type"
        private const val KEY_REWARD_COUNT = "reward_count"
    }

    private val mViewModel: MingXiViewModel by activityViewModels()
    private var localUrl: String = ""
    /**
     * Records whether the single automatic retry has been used; a successful load resets it to
     * false.
     */
    private var loadUrlError = false
    /**
     * Created on the first load and reused, with its animation restarted, on every later load.
     */
    private var loadingView: LiveGameLoadingView? = null  /// 加载视图
    private var mEventListener: EventListener2? = null

    override fun initView() {
        super.initView()
        observeSharedViewModel()

        mWebView?.settings?.apply {
            allowFileAccess = true
            allowContentAccess = true  // 允许 ContentProvider 访问
            allowFileAccessFromFileURLs = true  // 允许文件 URL 之间的访问
            allowUniversalAccessFromFileURLs = false  // 不允许文件 URL 访问任意来源
            // WebView 混合内容设置：兼容模式，只放行图片、音视频等被动混合内容，不加载 HTTP 脚本
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Courseware calls made under the name MingXi are routed to handleAction.
        addBridge("MingXi", this)
    }


    /**
     * Stays empty until the view model publishes a URL.
     */
    override fun getUrl(): String {
        return localUrl
    }

    /**
     * Used for this fragment's own messages, which are sent as info node events under Courseware;
     * the override below passes the level and url through unchanged.
     */
    fun logReport(msg: String) {
        Logger.d(TAG, msg)
        //渲染日志上报
        CoursewareLog.logNodeEvent("info", "Courseware", msg)
    }

    override fun logReport(level: String, msg: String, url: String?) {
        Logger.d(TAG, msg)
        //渲染日志上报
        CoursewareLog.logEvent(level, msg, url)
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        //正常开始加载，添加覆盖层
        try {
            // Exceptions are printed rather than thrown, for example when requireActivity is
            // called while the fragment is detached.
            if (loadingView == null) {
                loadingView = LiveGameLoadingView(requireActivity())
            }
            loadingView?.playLoadingAnimation()
            addStateCoverView(loadingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        //展示加载失败提示页
        showLoadErrorView()
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        if (!isFailed) {//正常加载结束
            //结束加载，取消展示覆盖层
            loadUrlError = false
            removeStateCoverView()
            return
        }
        //加载失败，不展示WebView
        if (!loadUrlError) {//还有重试次数
            loadUrlError = true
            webViewStopLoading()//停止webVIew加载，原来的加载loadUrl会取消，需要再重新加载
            loadUrl()
        } else {//没有重试次数，不再重试
            showLoadErrorView()
        }
    }

    /** 订阅本地课件 URL 进行加载。 */
    private fun observeSharedViewModel() {
        // Each URL the view model emits replaces localUrl, which getUrl returns, and starts a new
        // load.
        mViewModel.localCoursewareUrl.observe(this) { url ->
            localUrl = url
            loadUrl()
        }
    }

    /** 展示资源加载失败提示，带「重新加载」按钮。 */
    private fun showLoadErrorView() {
        // Returns without showing anything when the fragment is not attached, because
        // requireContext would throw.
        if ((this.context == null) || !isAdded || isDetached) return
        val mView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.ds_layout_courseware_load_error, null, false)
        val reLoadBtn = mView.findViewById<View>(R.id.tv_course_load_error_retryBtn)
        // The retry button does not reset loadUrlError, so if this retry fails the error cover
        // comes back without another automatic retry.
        reLoadBtn.setOnClickListener {
            loadUrl()
        }
        addStateCoverView(mView)
    }

    /**
     * Missing or mistyped params fall back to an empty name, false, 0 or null instead of throwing.
     * Unknown actions are ignored, and every action returns an empty string to the bridge.
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action) {
            ACTION_COCOS_INIT_COMPLETED -> {
                //课件——Cocos 初始化完成
                logReport("收到Cocos 初始化完成通知：${msg.action}")
                mEventListener?.onCocosInitCompleted()
            }

            ACTION_SEND_REWARD -> {
                //课件——Cocos 发来的奖励事件
                val rewardType = msg.params?.get(KEY_REWARD_TYPE) as? Long ?: 0L //奖励类型
                val rewardCount = msg.params?.get(KEY_REWARD_COUNT) as? Long ?: 0L//奖励个数
                logReport("收到课件发送的奖励事件，rewardType=$rewardType，rewardCount=$rewardCount")
                // toInt keeps only the low 32 bits, so counts outside the Int range wrap around.
                mEventListener?.onReward(rewardType.toInt(), rewardCount.toInt())
            }

            ACTION_SCENE_PRELOAD_COMPLETED -> {
                //课件——预加载完成通知
                val sceneName = msg.params?.get(KEY_PRELOAD_SCENE_NAME) as? String ?: ""
                val isSuccess = msg.params?.get(KEY_PRELOAD_RESULT) as? Boolean ?: false
                val error = msg.params?.get(KEY_PRELOAD_ERROR) as? String
                logReport("课件预加载结果通知：${msg.action}，sceneName=$sceneName，isSuccess=$isSuccess，error=$error")
                mEventListener?.onScenePreloadCompleted(sceneName, isSuccess, error)
            }

            else -> {
            }
        }
        return ""
    }


    /** 课件回调监听 */
    fun setCoursewareEventListener(eventListener2: EventListener2?) {
        this.mEventListener = eventListener2
    }

    /** WebView 是否允许交互 */
    fun setCoursewareClickable(clickable: Boolean) {
        // Returning true consumes the touch, so clickable=false blocks all input. Each call
        // replaces the previous listener, and nothing happens while the WebView is null.
        mWebView?.setOnTouchListener { _, _ ->
            !clickable
        }
    }
}
