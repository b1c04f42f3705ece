/*
 * Provides a developer settings screen that stores three feature switches, lets the user point one
 * of three API servers at a preset or custom environment, and opens a courseware by id after
 * fetching its detail. initView wires the switches and the server/environment form, then fills the
 * three read-only status rows from ApiEnvironmentRegistry. The form's listeners share the
 * apiServer, environment and host fields: picking a server clears the other two, picking an
 * environment fills host from the registry, and the apply button writes them back through setEnv
 * and refreshes the matching status row. Leaving the screen returns the developer switch state to
 * the caller as an activity result.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.AppOptions.CommonConfig as BaseUrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.DeveloperCoursewareDetailData
import com.tellatec.minebusiness.data.model.DeveloperCoursewareDetailResponse
import com.tellatec.minebusiness.databinding.DeveloperOptionsActivityBinding
import component.event.EventDispatcher
import api.env.ApiEnvironmentRegistry
import api.env.DbjApiEnvironment
import api.env.H5ApiEnvironment
import api.env.MApiEnvironment
import app.core.SpHelper
import app.core.ToastUtils2
import app.http.HttpClient
import app.event.EventMessage
import app.response.ResponseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.router.Router

class DeveloperOptionsActivity : BaseActivity() {

    /**
     * Assigned only in getLayout, while initView and every listener read it, so getLayout must run
     * before initView or the lateinit access throws.
     */
    private lateinit var binding: DeveloperOptionsActivityBinding

    // AI 课件详情接口
    private val coursewareDetailUrl =
        BaseUrlConfig.instance.getBaseUrl() + "/course/v1/task/courseware/detail/ai"

    // Api Server
    private var apiServer = ""

    // 环境：线上/测试/预发/自定义
    private var environment = ""

    // 当前环境的域名
    private var host = ""

    /**
     * Sets the window background, then inflates the view binding and returns its root as the
     * content view; this is where binding is assigned.
     */
    override fun getLayout(): View {
        window.decorView.setBackgroundColor(Color.parseColor("#f2f4f6"))
        binding = DeveloperOptionsActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Wires the switches and the form first, then fills the three status rows from the registry's
     * current env and host, so they show the values in effect when the screen opens.
     */
    override fun initView() {
        binding.aboutHeader.titleView.text = "开发者选项"
        binding.aboutHeader.backView.setOnClickListener {
            onBackPressed()
        }

        initDeveloperSwitch()
        initFormView()
        refreshApiView()
        refreshMApiView()
        refreshH5ApiView()
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller can read "develop_enable" from the result; RESULT_OK is set on every back
        // press, whether or not the switch changed.
        intent.putExtra("develop_enable", binding.vEnvDeveloperSwitch.isChecked)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Each switch starts from its stored value in the "sp_main" preferences, or false when the key
     * is missing, and writes back on every toggle, so a change is saved at once rather than on
     * leaving the screen.
     */
    private fun initDeveloperSwitch() {
        val defaultDeveloperOn = SpHelper.getInstance("sp_main")
            .getBoolean(
                "dev_mode_switch",
                false
            )
        binding.vEnvDeveloperSwitch.isChecked = defaultDeveloperOn
        binding.vEnvDeveloperSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SpHelper.getInstance("sp_main").put(
                "dev_mode_switch",
                isChecked
            )
        }

        //预览主页面开关
        val defaultPreHomeOn =
            SpHelper.getInstance("sp_main").getBoolean("pre_home_switch",
                false
            )
        binding.vEnvHomePreviewSwitch.isChecked = defaultPreHomeOn
        binding.vEnvHomePreviewSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SpHelper.getInstance("sp_main").put(
                "pre_home_switch",
                isChecked
            )
            // Besides saving, the home-preview toggle dispatches an EventMessage carrying the new
            // checked state under a fixed code, so listeners elsewhere can react without rereading
            // preferences.
            EventDispatcher.getInstance().dispatch(EventMessage(1048581, isChecked))
        }
        //超级阅读强制线上开关
        val defaultTelteRexForcedOn =
            SpHelper.getInstance("sp_main").getBoolean(
                "super_read_forced_online",
                false
            )
        binding.telteRexSwitch.isChecked = defaultTelteRexForcedOn
        binding.telteRexSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SpHelper.getInstance("sp_main").put(
                "super_read_forced_online",
                isChecked
            )
        }
    }

    /**
     * Wires the server picker, environment picker, apply button and courseware button; the first
     * three share the apiServer, environment and host fields, which all start empty.
     */
    private fun initFormView() {
        // 点击选择服务
        binding.tvEnvCurrentApiServerValue.setOnClickListener {
            showApiServerPop(it, apiServer) {
                // Picking the same server again keeps the chosen environment; a different server
                // clears environment and host and disables the host field, because those belonged
                // to the previous server.
                if (it != apiServer) {
                    apiServer = it
                    environment = ""
                    host = ""
                    binding.run {
                        tvEnvCurrentApiServerValue.text = it
                        tvEnvCurrentApiEnvValue.text = ""
                        etEnvCurrentApiHostValue.setText("")
                        etEnvCurrentApiHostValue.isEnabled = false
                    }
                }
            }
        }
        binding.tvEnvCurrentApiEnvValue.setOnClickListener {
            // An environment cannot be chosen without a server, because the host is looked up per
            // server.
            if (apiServer.isEmpty()) {
                ToastUtils2.show("请先选择 API Server!")
                return@setOnClickListener
            }
            showEnvironmentPop(it, environment) { selected ->
                if (selected != environment) {
                    environment = selected
                    val api = ApiEnvironmentRegistry.shared.getEnvironment(apiServer)
                    // The host comes from the registry for the chosen server and environment; when
                    // getEnvironment or getHostByEnv returns null, host becomes empty.
                    host = api?.getHostByEnv(selected) ?: ""
                    binding.run {
                        tvEnvCurrentApiEnvValue.text = selected
                        etEnvCurrentApiHostValue.setText(host)
                        // The host field is editable for any environment other than online,
                        // preview and test, which in this popup means only custom; preset
                        // environments show their host read-only.
                        etEnvCurrentApiHostValue.isEnabled = !(selected in listOf(
                            "online",
                            "preview",
                            "test"
                        ))
                    }
                }
            }
        }
        // Nothing reaches the registry until this button is tapped, so using the pickers alone
        // only changes the form; server and environment are checked in that order.
        binding.tvEnvCurrentApplyBtn.setOnClickListener {
            if (apiServer.isEmpty()) {
                ToastUtils2.show("请选择要修改的 Api Server")
                return@setOnClickListener
            }
            if (environment.isEmpty()) {
                ToastUtils2.show("请选择环境")
                return@setOnClickListener
            }
            val api = ApiEnvironmentRegistry.shared.getEnvironment(apiServer)
            // Custom passes the typed host to setEnv, while every preset passes only the
            // environment name and leaves the host to the registry.
            when (environment) {
                "custom" -> {
                    // For custom the host is taken from the text field, not from the earlier
                    // lookup, so user edits win; a value that is blank after trimming aborts with
                    // a toast.
                    host = binding.etEnvCurrentApiHostValue.text.toString().trim()
                    if (host.isEmpty()) {
                        ToastUtils2.show("请填写host")
                        return@setOnClickListener
                    }
                    api?.setEnv(environment, host)
                }
                else -> api?.setEnv(environment)
            }
            // Only the status row of the server just changed is refreshed; when the registry
            // returned null, no branch matches.
            when (api) {
                is DbjApiEnvironment -> {
                    refreshApiView()
                }
                is MApiEnvironment -> {
                    refreshMApiView()
                }
                is H5ApiEnvironment -> {
                    refreshH5ApiView()
                }
            }

            ToastUtils2.show("$apiServer 环境已更新！")
        }

        // 根据课件 id 打开超级阅读课件
        binding.btnTelteRexCoursewareJump.setOnClickListener {
            fetchAndOpenTelteRexCourseware()
        }

    }

    // 请求课件详情后打开超级阅读课件
    private fun fetchAndOpenTelteRexCourseware() {
        // Null text becomes an empty string through orEmpty, so both a null and a blank field are
        // caught by the check below.
        val coursewareId = binding.etTelteRexCoursewareId.text?.toString()?.trim().orEmpty()
        if (coursewareId.isEmpty()) {
            ToastUtils2.show("请输入 lc_courseware_id")
            return
        }
        // The button is disabled and relabeled while the request runs so it cannot be fired twice;
        // the end of the coroutine restores it after either outcome.
        binding.btnTelteRexCoursewareJump.isEnabled = false
        binding.btnTelteRexCoursewareJump.text = "请求中..."
        // lifecycleScope ties the request to the activity, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // runCatching turns any exception from the request or from unwrapping into onFailure,
            // which shows the exception message or a fallback text.
            runCatching {
                // The blocking execute call runs on the IO dispatcher, and the result comes back
                // to the main thread for the toasts and navigation.
                withContext(Dispatchers.IO) {
                    val response = HttpClient.getInstance().doGet()
                        .url(coursewareDetailUrl)
                        .headers(AppOptions.CommonConfig.getCommonHeaders())
                        .addHeader(
                            "Authorization",
                            AppServiceManager.loginService.token
                        )
                        .addParam("ai_courseware_id", coursewareId)
                        .build()
                        .execute(DeveloperCoursewareDetailResponse::class.java)
                    // The unwrapped detail becomes the value of withContext and so of runCatching;
                    // it may be null, which onSuccess reports as an empty detail.
                    ResponseHelper.unwrapResponse<DeveloperCoursewareDetailData>(response)
                }
            }.onSuccess { data ->
                if (data == null || data.courseware_info == null) {
                    ToastUtils2.show("课件详情为空")
                } else {
                    openTelteRexCourseware(data)
                }
            }.onFailure { e ->
                ToastUtils2.show(e.message ?: "获取课件详情失败")
            }
            // Runs after both the success and the failure branch, putting the button back to its
            // normal state and label.
            binding.btnTelteRexCoursewareJump.isEnabled = true
            binding.btnTelteRexCoursewareJump.text = "打开课件"
        }
    }

    /**
     * Navigates only when both a package URL and its MD5 are present; the route receives one
     * "data" string extra holding a JSON object built from the detail and its courseware_info.
     */
    private fun openTelteRexCourseware(detail: DeveloperCoursewareDetailData) {
        // Returns silently when courseware_info is missing, because the caller already reports
        // that case.
        val info = detail.courseware_info ?: return
        if (info.package_url.isBlank() || info.package_md5.isBlank()) {
            ToastUtils2.show("课件包信息不完整")
            return
        }
        // fastjson serializes the map into one JSON object string; for example, a start_page_index
        // of 2 yields a "startPageIndex":2 entry next to ai_courseware_id, zipUrl and md5.
        val data = JSON.toJSONString(
            mapOf(
                "ai_courseware_id" to detail.lc_courseware_id,
                "startPageIndex" to detail.start_page_index,
                "zipUrl" to info.package_url,
                "md5" to info.package_md5
            )
        )
        Router.getInstance().build("/study/telteRexCourseware")
            .withString("data", data).navigation()
    }

    /**
     * Each refresh method reads one registry entry and shows its current env and host; they run
     * once at start and again after a change is applied to that server.
     */
    private fun refreshApiView() {
        val dbjApiInfo = ApiEnvironmentRegistry.shared.dbjApi
        binding.tvEnvDbjApiEnvValue.text = dbjApiInfo.getCurrentEnv()
        binding.tvEnvDbjApiHostValue.text = dbjApiInfo.getCurrentHost()
    }

    private fun refreshH5ApiView() {
        val h5ApiInfo = ApiEnvironmentRegistry.shared.h5Api
        binding.tvEnvH5EnvValue.text = h5ApiInfo.getCurrentEnv()
        binding.tvEnvH5HostValue.text = h5ApiInfo.getCurrentHost()
    }

    private fun refreshMApiView() {
        val mApiInfo = ApiEnvironmentRegistry.shared.mApi
        binding.tvEnvMapiEnvValue.text = mApiInfo.getCurrentEnv()
        binding.tvEnvMapiHostValue.text = mApiInfo.getCurrentHost()
    }

    /**
     * 展示 Api Server 选择器
     */
    private fun showApiServerPop(
        it: View,
        selected: String,
        block: ((apiServer: String) -> Unit)? = null
    ) {
        // Inflated with a null parent, so the size comes from the PopupWindow's WRAP_CONTENT
        // arguments rather than the layout root's parameters.
        val view = LayoutInflater.from(this).inflate(R.layout.pop_api_server_selector, null)
        val pop = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent background together with outsideTouchable and focusable lets a tap outside
        // the popup or the back key close it.
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.isOutsideTouchable = true
        pop.isFocusable = true
        // Anchored below the tapped view and shifted 80 pixels to the left.
        pop.showAsDropDown(it, -80, 0)

        // Each option turns red when it matches the passed selection and black otherwise; tapping
        // it dismisses the popup and passes the option's fixed id to block, and initFormView later
        // uses that id as the key for ApiEnvironmentRegistry.getEnvironment.
        val b1 = view.findViewById<TextView>(R.id.btn_serverSelector_m)
        if ("m-api" == selected) {
            b1.setTextColor(ContextCompat.getColor(b1.context, android.R.color.holo_red_light))
        } else {
            b1.setTextColor(ContextCompat.getColor(b1.context, R.color.black))
        }
        b1.setOnClickListener {
            pop.dismiss()
            block?.invoke("m-api")
        }

        val b2 = view.findViewById<TextView>(R.id.btn_serverSelector_h5)
        if ("h5-api" == selected) {
            b2.setTextColor(ContextCompat.getColor(b2.context, android.R.color.holo_red_light))
        } else {
            b2.setTextColor(ContextCompat.getColor(b2.context, R.color.black))
        }
        b2.setOnClickListener {
            pop.dismiss()
            block?.invoke("h5-api")
        }

        val b3 = view.findViewById<TextView>(R.id.btn_serverSelector_student)
        if ("dbj-api" == selected) {
            b3.setTextColor(ContextCompat.getColor(b3.context, android.R.color.holo_red_light))
        } else {
            b3.setTextColor(ContextCompat.getColor(b3.context, R.color.black))
        }
        b3.setOnClickListener {
            pop.dismiss()
            block?.invoke("dbj-api")
        }
    }

    /**
     * 展示 环境切换 选择器
     */
    private fun showEnvironmentPop(
        it: View,
        selected: String,
        block: ((env: String) -> Unit)? = null
    ) {
        // Built like the server popup, but with four environment ids; "custom" is the id that
        // enables the host field and makes the apply button read the typed host.
        val view = LayoutInflater.from(this).inflate(R.layout.pop_env_selector, null)
        val pop = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.isOutsideTouchable = true
        pop.isFocusable = true
        pop.showAsDropDown(it, -80, 0)

        val b1 = view.findViewById<TextView>(R.id.tv_envSelector_online)
        if ("online" == selected) {
            b1.setTextColor(ContextCompat.getColor(b1.context, android.R.color.holo_red_light))
        } else {
            b1.setTextColor(ContextCompat.getColor(b1.context, R.color.black))
        }
        b1.setOnClickListener {
            pop.dismiss()
            block?.invoke("online")
        }

        val b2 = view.findViewById<TextView>(R.id.tv_envSelector_test)
        if ("test" == selected) {
            b2.setTextColor(ContextCompat.getColor(b2.context, android.R.color.holo_red_light))
        } else {
            b2.setTextColor(ContextCompat.getColor(b2.context, R.color.black))
        }
        b2.setOnClickListener {
            pop.dismiss()
            block?.invoke("test")
        }

        val b3 = view.findViewById<TextView>(R.id.tv_envSelector_preview)
        if ("preview" == selected) {
            b3.setTextColor(ContextCompat.getColor(b3.context, android.R.color.holo_red_light))
        } else {
            b3.setTextColor(ContextCompat.getColor(b3.context, R.color.black))
        }
        b3.setOnClickListener {
            pop.dismiss()
            block?.invoke("preview")
        }

        val b4 = view.findViewById<TextView>(R.id.tv_envSelector_custom)
        if ("custom" == selected) {
            b4.setTextColor(ContextCompat.getColor(b4.context, android.R.color.holo_red_light))
        } else {
            b4.setTextColor(ContextCompat.getColor(b4.context, R.color.black))
        }
        b4.setOnClickListener {
            pop.dismiss()
            block?.invoke("custom")
        }
    }

}
