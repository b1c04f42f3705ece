/*
 * Builds the account-management screen as a list of three rows: WeChat binding, phone number and
 * account deletion. SettingsAdapter shows the rows from the shared list. loadData rebuilds that
 * list on every resume and on event 5242884. Row callbacks open dialogs or screens. Results come
 * back either through the view model's LiveData, observed in watchResult, or through
 * EventDispatcher events routed in onEvent. Events are registered in initView and removed in
 * onDestroy.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.minebusiness.databinding.ActivityAccountManageBinding
import com.tellatec.minebusiness.ui.adapter.SettingsAdapter
import com.tellatec.minebusiness.ui.dialog.PhoneReplaceDialog
import com.tellatec.minebusiness.ui.dialog.UnbindWXDialog
import com.tellatec.minebusiness.vm.AccountManageViewModel
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage

/**
 * 设置-账号管理
 */
class AccountManageActivity : BaseVMActivity<AccountManageViewModel>(),
    PhoneReplaceDialog.PhoneReplaceListener, EventListener2 {
    private lateinit var binding: ActivityAccountManageBinding
    private var mPhoneReplaceDialog: PhoneReplaceDialog? = null
    /**
     * Backing list shared by reference with SettingsAdapter; it is refilled in place and the
     * adapter notified, so it must not be replaced by a new list instance.
     */
    private val list = ArrayList<MineItemModel>()
    private val userInfo: IUserInfoService = AppServiceManager.getUserInfoService()

    /**
     * Masks the sessionId value for display by keeping the first three and last four characters,
     * e.g. 13812345678 becomes 138****5678; anything shorter than 11 characters, including an
     * empty value, is returned unmasked.
     */
    private fun getPhoneString(): String {
        val phoneNum = userInfo.sessionId
        val len = phoneNum.length
        if (len < 11) {
            return phoneNum
        }
        val preNum = phoneNum.substring(0, 3)
        val sufNum = phoneNum.substring(len - 4, len)
        return "$preNum****$sufNum"
    }

    private fun loadData() {
        // Cleared first because loadData runs on every onResume and on event 5242884; without it
        // the three rows would be appended again each time.
        list.clear()
        // A nickName equal to "200" is treated as the bound state throughout this class: the row
        // tip shows the school value, and tapping the row offers unbinding instead of a new auth
        // request.
        val strName = if (userInfo.nickName == "200") userInfo.school else "未绑定"
        list.add(
            MineItemModel(
                true,
                tips = strName,
                title = "微信",
                route = userInfo.bio,
                callback = {
                    BindWxManager.apply {
                        // Tapping the row does nothing when checkInstalled returns false.
                        if (checkInstalled()) {
                            if (userInfo.nickName == "200") {
                                showUnbindWXDialog()
                            } else {
                                sendAuthRequest()
                            }
                        }
                    }
                }
            )
        )

        list.add(
            MineItemModel(true, tips = getPhoneString(), title = "手机号", callback = {
                NormalDialogExt(this)
                    .withGravity(Gravity.BOTTOM)
                    .withLayout(R.layout.dialog_replace_phone_bottom)
                    .withText(R.id.dialog_text_content, "更换新手机号后，当前手机号将不可进行登录")
                    .withText(R.id.dialog_tv_ok, "更换手机号")
                    .withClickListener(R.id.dialog_tv_ok) {
                        // A new code dialog with time 60 is built on every confirm and kept in the
                        // field so the tokenVerify observer can dismiss it; the activity is its
                        // listener, so onConfirm and onApiEven receive its callbacks.
                        val mPhoneReplaceDialog = PhoneReplaceDialog(
                            context = this,
                            time = 60
                        )
                        this.mPhoneReplaceDialog = mPhoneReplaceDialog
                        //这是监听验证码是否确定
                        this.mPhoneReplaceDialog?.setOnItemClickListener(this)
                        mPhoneReplaceDialog.show()
                    }
                    .withClickListener(R.id.dialog_tv_no) {}
                    .withCancelable(true)
                    .withCanceledOnTouchOutside(true)
                    .withDismissOnButton(true)
                    .let { dialog ->
                        // 安全显示，避免重复显示和上下文失效导致的崩溃
                        if (!dialog.isShowing && !isFinishing && !isDestroyed) {
                            try {
                                dialog.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            })
        )

        list.add(
            MineItemModel(true, title = "注销账号", tips = "", callback = {
                startActivity(Intent(applicationContext, DeleteAccountActivity::class.java))
            })
        )
        // The adapter is null until initView sets it, so this call is then a no-op; a full refresh
        // is used because every row was rebuilt.
        binding.accountRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onConfirm(code: String) {
        // Called by PhoneReplaceDialog with the entered code; the outcome arrives through the
        // tokenVerify LiveData observed in watchResult.
        mViewModel?.tokenVerify(code)
    }

    // 事件码的处理见 onEvent
    private fun registerEvent() {
        // Each code registered here has a matching unregister call in unregisterEvent, which runs
        // in onDestroy, so the dispatcher stops calling this instance once it is destroyed.
        EventDispatcher.getInstance().register(1048674, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(-101, this)
        EventDispatcher.getInstance().register(-102, this)
    }

    override fun initView() {
        registerEvent()
        // 观察验证码接口结果
        watchResult()
        supportActionBar?.hide()
        binding.accountHeader.commonTitle.text = "账号管理"
        binding.llSuccess.setRoundCorners(14f.toPixels())
        binding.accountHeader.commonClose.setOnClickListener {
            finish()
        }
        binding.accountRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds the same list instance that loadData refills.
        binding.accountRecyclerView.adapter = SettingsAdapter(list)
    }

    override fun getVMClass(): Class<AccountManageViewModel> {
        return AccountManageViewModel::class.java
    }

    private fun watchResult() {
        // After a result, the first row's tip is re-derived from nickName and only item 0 is
        // redrawn, which relies on the WeChat row staying at index 0 in loadData.
        mViewModel?.resultCode?.observe(this) {
            // 修改成功后的操作
            userInfo.logout()
            val strTipsWxBind = if (userInfo.nickName == "200") "已绑定" else "未绑定"
            list[0].setTips(strTipsWxBind)
            binding.accountRecyclerView.adapter?.notifyItemChanged(0)
        }

        //token验证返回结果
        mViewModel?.tokenVerify?.observe(this) { tokenInfo ->
            mPhoneReplaceDialog?.dismiss()
            // The key returned by token verification is passed under the extra "key" to the phone
            // replacement screen.
            val intent = Intent(this, PhoneReplaceActivity::class.java)
            intent.putExtra("key", tokenInfo.key)
            startActivity(intent)
        }

        //隐藏成功提示
        mViewModel?.toastSuccess?.observe(this) {
            binding.llSuccess.setGone()
        }
    }

    override fun getLayout(): View {
        binding = ActivityAccountManageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 发送手机验证码
     */
    override fun onApiEven() {
        mViewModel?.tokenSend()
    }

    private fun setBindWxOrUnbindWx(wxCode: String) {
        val jsonMap = LinkedHashMap<String, String>()
        jsonMap["code"] = wxCode
        // A code is sent for binding only while not in the bound state; a code received while
        // bound is dropped.
        if (userInfo.nickName != "200") {
            mViewModel?.bindWeiXin(jsonMap)
        }
    }

    /**
     * 确认是否解绑微信
     */
    private fun showUnbindWXDialog() {
        val dialog = UnbindWXDialog(this)
        dialog.setOnListener(object : UnbindWXDialog.UnbindWXListener{
            override fun onConfirm() {
                mViewModel?.unbindWeiXin()
            }

            // Cancelling leaves the binding unchanged.
            override fun onCancel() {

            }

        })
        dialog.show()
    }

    private fun unregisterEvent() {
        EventDispatcher.getInstance().unregister(1048674, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(-101, this)
        EventDispatcher.getInstance().unregister(-102, this)
    }
    override fun onDestroy() {
        unregisterEvent()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // Code 5242881 closes the screen. Code -101 carries a WeChat code cast to String, so any
        // other payload type throws ClassCastException. Code 5242884 rebuilds the rows, and
        // 1048674 shows the success banner.
        if(event?.code == 5242881){
            finish()
        }else if(event?.code == -101) {
            setBindWxOrUnbindWx(event.data as String)
        }else if(event?.code == 5242884) {
            loadData()
        }else if(event?.code == 1048674){
            // 显示成功提示，随后自动隐藏
            binding.llSuccess.post {
                binding.llSuccess.setVisible()
                mViewModel?.delayedGoneView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume shows the current phone and binding state after another screen,
        // such as phone replacement, was on top.
        loadData()
    }
}
