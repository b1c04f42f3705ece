/*
 * Lists the account's devices and lets the user remove one after confirming with an SMS code.
 * initView injects route extras, observes the view model's device list and delete result, then
 * fetches the list. Tapping delete on a row opens RemoveDeviceDialog and, when time is 60 or 0,
 * requests a code and starts a 60-second countdown on a background thread that posts each tick to
 * the dialog through a Handler. After a successful delete the page closes, stores a token and
 * refreshes user info, or refetches the list, depending on CommonConfig2 state. Event 5242884
 * leads to password setup or WeChat binding and closes the page.
 */
package com.tellatec.minebusiness.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.DeviceManagerBean
import com.tellatec.minebusiness.data.model.DevicesManagerRepo
import com.tellatec.minebusiness.databinding.ActivityDeviceManagerBinding
import com.tellatec.minebusiness.ui.adapter.DeviceManagerAdapter
import com.tellatec.minebusiness.ui.dialog.RemoveDeviceDialog
import com.tellatec.minebusiness.vm.DeviceManagerModel
import com.tellatec.passservice.login.ui.SetPasswordActivity
import component.event.EventDispatcher
import app.core.SpHelper
import app.core.ToastUtils2
import device.DeviceManager
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router
import kotlin.jvm.JvmField

/*
* 设备管理
* */

@Route(path = "/mine/device")
class DeviceManagerActivity : BaseVMActivity<DeviceManagerModel>(), EventListener2, DeviceManager {
    private lateinit var binding: ActivityDeviceManagerBinding
    private var authCodeDialog: RemoveDeviceDialog? =null
    /**
     * Serves as the dialog context inside the anonymous listener and as the lock for every change
     * to time.
     */
    private val that = this
    /**
     * The adapter keeps this same list instance, so initData refills it in place and
     * notifyDataSetChanged then shows the new rows.
     */
    private var lists :ArrayList<DeviceManagerBean> = arrayListOf()
    var mDeviceManagerAdapter:DeviceManagerAdapter? = null

    private var handler : Handler?=null
    /**
     * Makes restartRepeatTime ignore repeat calls until the first tick reaches handleMessage,
     * which clears it.
     */
    private var isInitialTiming = false
    /**
     * Shared by the countdown thread and the main thread. onDestroy sets it to -1 so the loop's
     * time>0 check ends the thread after its current sleep.
     */
    @Volatile
    private var time = 60 // 设置倒计时，每秒执行一次
    /**
     * The row picked for deletion. Its imei goes to the delete request and its device name to the
     * success toast.
     */
    private var selectItemBean: DeviceManagerBean?=null


    /**
     * 重置密码token
     */
    @Autowired(name = "reset_pwd_token")
    @JvmField
    var resetPwdToken: String = ""
    /**
     * 当前手机号
     */
    @Autowired(name = "origin_mobile")
    @JvmField
    var originMobile: String = ""
    /**
     * 是否绑定微信
     */
    @Autowired(name = "isBindWx")
    @JvmField
    var isBindWx = false
    /**
     * 判断是否需要绑定微信
     */
    private fun gotoBindWx() {
        // Only a logged-in user with the stored flag "2" is sent to the bind page. Any other or
        // missing value does nothing.
        if (AppServiceManager.instance.loginService.isLoggedIn()) {
            val sp = SpHelper.getSp("dybx_sp_common_config")
            val bindWx = sp.getString("login_wx_bind", "")

            if (bindWx == "2") {
                Router.getInstance().build("/pass/bind_wei_xin")
                    .navigation()
            }
        }
    }

    /**
     * Replaces the shown rows with the given list and updates the count. The adapter and its
     * delete listener are built on the first call only, and later calls just notify it.
     */
    private fun initData(list: List<DeviceManagerBean>) {
        lists.clear()
        lists.addAll(list)
        setCount(list.size.toString())
        if (mDeviceManagerAdapter==null){
            mDeviceManagerAdapter = DeviceManagerAdapter(lists,object : DeviceManagerAdapter.DeviceDeleteListener {
                override fun onDelete(itemBean: DeviceManagerBean) {
                    //移除设备的提示弹框
                    selectItemBean = itemBean
                    // Closes any previous dialog before a new one replaces the reference.
                    if (authCodeDialog != null) {
                        authCodeDialog?.dismiss()
                        authCodeDialog?.cancel()
                    }
                    // Passing the current time means a dialog reopened mid-countdown starts from
                    // the seconds left, for example 42.
                    authCodeDialog = RemoveDeviceDialog(that,"13000000000",time)
                    authCodeDialog?.show()
                    // A new code and countdown start only from the initial 60 or a finished 0.
                    // Reopening at 42 keeps the running countdown.
                    if (time == 60 || time ==0 ){
                        restartRepeatTime()

                    }
                }
            })
            binding.mRecyclerView.adapter = mDeviceManagerAdapter
        }else{
            mDeviceManagerAdapter!!.notifyDataSetChanged()
        }

    }

    private fun observe() {
        mViewModel?.devices?.observe(
            this,
            Observer { response: DevicesManagerRepo? ->
                if (response!= null){
                    binding.tvDeviceBottomTip.text ="${response?.prompt}"
                    // A null or empty list skips initData, so the earlier rows and count stay on
                    // screen.
                    if (!(response?.list.isNullOrEmpty())){
                        initData(response?.list!!)
                    }
                }
            })

        mViewModel?.deviceDel?.observe(this
        ) { delete ->
            if (delete) {
                ToastUtils2.showToast(getString(R.string.del_device_tip, selectItemBean?.device ?:  ""))
                // The checks run in order: the debug flag wins and closes the page, then a
                // non-empty appVersion is saved as the token, and otherwise the list is fetched
                // again.
                if (CommonConfig2.isDebugEnabled) {
                    CommonConfig2.isDebugEnabled = false
                    this.finish()
                } else if (!TextUtils.isEmpty(CommonConfig2.appVersion)) {
                    // 同步token
                    SpHelper.getSp("dybx_sp_common_config").putString(
                        "token",
                        "${CommonConfig2.appVersion}"
                    )
                    AppServiceManager.instance.userInfoService.refreshUserInfo()
                } else {
                    mViewModel?.fetchDevices()
                }
            }
        }
    }

    override fun getLayout(): Any {
        binding = ActivityDeviceManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<DeviceManagerModel> = DeviceManagerModel::class.java

    override fun initView() {
        Router.getInstance().inject(this)
        binding.mCommonHeaderView.tvTitle.text = "设备管理"

        // When appVersion is empty and the debug flag is off, the count is hidden and the event
        // listener is not registered. onDestroy unregisters either way.
        if (TextUtils.isEmpty(CommonConfig2.appVersion) && !CommonConfig2.isDebugEnabled) {
            ViewOutlineUtil.setGone(binding.tvCount)
        } else {
            //添加事件监听
            EventDispatcher.getInstance().register(5242884, this)
            ViewOutlineUtil.setVisible(binding.tvCount)
        }
        //返回键
        binding.mCommonHeaderView.ivBack.setOnClickListener { finish() }
        //观察设备列表及删除结果
        observe()
        mViewModel?.fetchDevices()
    }


    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242884, this)
        super.onDestroy()

        // These shared values are cleared after super.onDestroy, so anything that reads them later
        // sees empty strings.
        CommonConfig2.appVersion = ""
        CommonConfig2.sessionId = ""
        if (CommonConfig2.isDebugEnabled) {
            CommonConfig2.isDebugEnabled = false
            AppServiceManager.instance.loginService.isLoginRequired = true
        }
        // Setting time to -1 stops the countdown loop, and removing the handler's messages drops
        // any ticks still queued.
        synchronized(that) { time = -1 }
        handler?.removeCallbacksAndMessages(null)
        authCodeDialog?.dismiss()
        authCodeDialog = null
    }



    /**
     * 收到事件后，有重置密码token则进入设置密码页，否则判断是否需要绑定微信
     */
    override fun onEvent(event: EventMessage?) {
        // Tokens set by the route take priority: with resetPwdToken set, the user goes to
        // SetPasswordActivity; otherwise gotoBindWx decides. The page closes in both cases.
        if (event?.code == 5242884) {
            if (!TextUtils.isEmpty(resetPwdToken)) {
               SetPasswordActivity.launch(resetPwdToken, originMobile, isBindWx)
            } else {
                gotoBindWx()
            }
            finish()
        }
    }
    /**
     * 移除设备
     */
    override fun removeDevice(code: String) {
        println("~~=====移除设备接口")
        // Sends the code typed in the dialog together with the selected row's imei.
        mViewModel?.getDeviceDel(code, selectItemBean?.imei.toString())
    }

    /**
     * 重发验证码
     */
    override fun restartRepeatTime(){
        // The guard stops a second countdown thread from starting while the first has not ticked
        // yet.
        if (isInitialTiming) return
        isInitialTiming = true
        sendDeviceAuthCode()
        synchronized(that) { time = 60 }
        //子线程倒计时，通过 Handler 更新弹框
        handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                authCodeDialog?.setRepeatTime(time)
                isInitialTiming = false
            }
        }
        Thread {
            // Each pass sleeps one second and then decrements, so from 60 the loop posts 60 ticks
            // and exits when time reaches 0 or goes negative.
            while (time>0){
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
                synchronized(that) { time-- }
                // The message carries no data. handleMessage reads time directly when it runs.
                handler!!.sendMessage(handler!!.obtainMessage())
            }
        }.start()
    }
    /**
     * 请求发送验证码
     */
    fun sendDeviceAuthCode() {
        println("~~=====验证码接口")
        mViewModel?.getDeviceSms()
    }



    /**
     * 动态修改总数
     * @param count
     */
    private fun setCount(count: String) {
        // Formats the device total into the top tip string, for example "3".
        binding.tvCount.text = getString(R.string.del_device_top_tip, count)
    }
}
