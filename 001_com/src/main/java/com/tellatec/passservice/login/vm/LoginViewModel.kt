/*
 * Drives the login screens by running each LoginRepo request inside the inherited launch helper.
 * Each block sets the inherited loading state and dialog flag around the call, then publishes the
 * response or the exception through the LiveData pairs declared below. Successful logins write the
 * token, bind status and optional saved credentials into the shared SpHelper store and pass the
 * user info to UserInfoManager. Code requests that fail with ErrorCodes.specialCode set isVoice
 * instead of showing a toast. Helper methods Base64-encode and decode credentials and turn
 * LoginManager's protocol names into clickable colored links.
 */
package com.tellatec.passservice.login.vm

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ColorResolver
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.ErrorCodes
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.config.ConfigManager
import com.tellatec.passservice.R
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginAuthMobileResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.router.AppRouter
import com.tellatec.router.decodeBase64
import com.tellatec.router.encodeBase64
import com.sydetra.aiclassroom.live.ui.view.LoadState

class LoginViewModel : BaseViewModel() {
    private val TAG = "LoginViewModel"
    /**
     * Written by getIdentifyCode, sendCaptcha and sendVoiceCaptcha alike, so an observer cannot
     * tell from this value alone which of the three requests produced it.
     */
    private val _resultCode = MutableLiveData<IdentifyCodeResponse>()
    val resultCode: LiveData<IdentifyCodeResponse> = _resultCode
    /**
     * Only getVoiceCode posts here, after its request succeeds.
     */
    private val _voiceResultCode = MutableLiveData<IdentifyCodeResponse>()
    val voiceResultCode: LiveData<IdentifyCodeResponse> = _voiceResultCode
    private val _resultLogin = MutableLiveData<LoginResponse>()
    val resultLogin: LiveData<LoginResponse> = _resultLogin
    private val _resultOut = MutableLiveData<IdentifyCodeResponse>()
    val resultOut: LiveData<IdentifyCodeResponse> = _resultOut
    /**
     * Receives the exception from the error branch of every request method except getIdentifyCode,
     * which only logs or toasts.
     */
    private val _errorState = MutableLiveData<Exception>()
    val errorState: LiveData<Exception> = _errorState
    private val _resultLoginWx = MutableLiveData<LoginAuthMobileResponse>()
    val resultLoginWx: LiveData<LoginAuthMobileResponse> = _resultLoginWx
    private val _resultLoginWxBindMobile = MutableLiveData<LoginAuthMobileResponse>()
    val resultLoginWxBindMobile: LiveData<LoginAuthMobileResponse> = _resultLoginWxBindMobile
    private val _resultVoiceCode = MutableLiveData<IdentifyCodeResponse>()
    val resultVoiceCode: LiveData<IdentifyCodeResponse> = _resultVoiceCode
    /**
     * Set to false when getIdentifyCode fails with ErrorCodes.specialCode and to true when
     * getVoiceCode fails with it; never set on success.
     */
    private val _isVoice = MutableLiveData<Boolean>()
    val isVoice: LiveData<Boolean> = _isVoice


    /**
     * Returns the text before the first underscore of the decoded value, for example "abc_123"
     * gives "abc". Returns an empty string when the input is null or decoding yields null or an
     * empty string.
     */
    fun base64Decode(password: String?): String {

        var str = ""
        password?.decodeBase64()?.let { decode ->
            if (decode.isNotEmpty()) {
                val arg = decode.split("_")
                if (arg.isNotEmpty()) {
                    str = arg[0]
                }
            }
        }
        return str

    }


    /**
     * Joins password, account and the current time in whole seconds with nothing between them,
     * then Base64-encodes the result. For example, password "p", account "a" and time 1000 encode
     * "pa1000", so the output changes from one second to the next.
     */
    fun encode64( account: String, password: String): String {
        return "${password}${""}${account}${""}${System.currentTimeMillis()/1000}".encodeBase64()
    }

    // 隐私政策文本处理
    fun setSecretPolicyInfo(textView: TextView) {
        // Both lists come from LoginManager and are paired by index: name i becomes a link that
        // opens URL i.
        val textList: List<String> =
            LoginManager.userProtocolTextList
        val urlList: List<String> =
            LoginManager.userProtocolUrlList
        // Mismatched lengths abort with a RuntimeException before the TextView is touched. An
        // empty pair of lists passes this check but fails at textList[0] below.
        if (textList.size != urlList.size) {
            throw RuntimeException("协议名称和协议地址数量不匹配！")
        }
        // 拼接生成完整内容
        val fullContent = StringBuilder()
        for (i in textList.indices) {
            if (i != 0) {
                // The separator is empty, so each name starts exactly where the previous one ends,
                // and the span offsets computed below depend on that.
                fullContent.append("")
            }
            fullContent.append(textList[i])
        }
        // 生成规则和点击回调
        val stringBuilder = SpannableString(fullContent.toString())
        // start and end track the half-open range of name i inside fullContent. For example, names
        // "AB" and "CDE" give ranges [0,2) and [2,5).
        var start = 0
        var end = textList[0].length
        for (i in textList.indices) {
            if (i != 0) {
                // Each later name begins at the previous end and extends by its own length.
                start = end
                end += textList[i].length
            }
            // Each span captures its own loop index i, so a click opens the URL that belongs to
            // the clicked name.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val context = textView.context
                    AppRouter.dispatchUrl(context, urlList[i])
                }

                override fun updateDrawState(ds: TextPaint) {
                    //删除默认的下划线
                    ds.isUnderlineText = false
                }
            }
            // 绑定点击事件
            stringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置文字样式
            stringBuilder.setSpan(
                ForegroundColorSpan(ColorResolver.getColor(R.color.colorPrimary)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 应用文本样式
        textView.text = stringBuilder
        //去掉点击后的背景色
        textView.highlightColor = Color.TRANSPARENT
        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod. Without
        // this line the links are colored but inert.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Requests a text verification code. The result goes to resultCode, and the loading state
     * becomes CONTENT on success or NET_ERROR on any failure.
     */
    fun getIdentifyCode(params: Map<String, String>) {
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val type = LoginRepo.getIdentifyCode(params)
                Logger.log(TAG, "")
                _resultCode.value = type
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                if (e is DException && e.code == ErrorCodes.specialCode) {
                    // The special error code is only logged here and switches the screen through
                    // isVoice rather than showing a toast.
                    Logger.log(TAG, "error= ${e.message}  code= ${e.code}")
                    _isVoice.value = false
                } else {
                    // Every other failure shows its message as a toast. errorState is not updated
                    // on this path.
                    ToastUtils2.show(e.message)
                }
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
            }
        )
    }
    fun getVoiceCode(params: Map<String, String>) {
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val type = LoginRepo.getVoiceCode(params)
                Logger.log(TAG, "")
                _showDialog.value = false
                _voiceResultCode.value = type
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                if (e is DException && e.code == ErrorCodes.specialCode) {
                    // Same special-code handling as getIdentifyCode, except that isVoice becomes
                    // true and errorState is also set.
                    Logger.log(TAG, "error= ${e.message}  code= ${e.code}")
                    _isVoice.value = true
                } else {
                    ToastUtils2.show(e.message)
                }
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }


    /**
     * type defaults to "2" and isSavePassword to false. UserInfoManager receives true for its
     * second argument only when type is "2".
     */
    fun loginCommit(
        params: Map<String, String>,
        type: String? = "2",
        isSavePassword: Boolean? = false
    ) {
        // The token is stored as an empty string when the response or its token is null. The bind
        // status is stored as the text "null" when it is missing.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val response = LoginRepo.loginCommit(params)
                Logger.log(TAG, "")
                SpHelper.getInstance("dybx_sp_common_config").putString("token", response?.token?.token ?: "")
                SpHelper.getInstance("dybx_sp_common_config")
                    .putString("login_wx_bind", "${response?.userinfo?.bind_status}")
                if("1"== response?.userinfo?.is_set_pwd){
                    // This flag is only ever set to true here. A later login with is_set_pwd other
                    // than "1" leaves an earlier true value in place.
                    SpHelper.getInstance("dybx_sp_common_config")
                       .putBoolean("login_switchover_password",true)
                }
                if (type == "1" && isSavePassword == true) {
                    // Credentials are kept only for type "1" with isSavePassword true. For
                    // example, type "1" with false takes the else branch and clears all three
                    // keys.
                    SpHelper.getInstance("dybx_sp_common_config")
                        .putString("login_save_phone", params["account"].toString())
                    // verify_data is stored exactly as it appears in params. A missing key is
                    // stored as the text "null" because of toString on the null map value.
                    SpHelper.getInstance("dybx_sp_common_config")
                        .putString("login_save_password", params["verify_data"].toString())
                    // Inside this branch isSavePassword is always true, so this always stores "1".
                    SpHelper.getInstance("dybx_sp_common_config")
                        .putString("login_save_is_save_password", if (!isSavePassword) "0" else "1")
                } else {
                    // Clearing writes empty strings rather than removing the keys, so readers see
                    // "" for phone, password and flag.
                    SpHelper.getInstance("dybx_sp_common_config").putString("login_save_phone", "")
                    SpHelper.getInstance("dybx_sp_common_config").putString("login_save_password", "")
                    SpHelper.getInstance("dybx_sp_common_config")
                        .putString("login_save_is_save_password", "")
                }
                UserInfoManager.saveUserInfo(response?.userinfo,"2"==type)
                _showDialog.value = false
                _resultLogin.value = response
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                Logger.log(TAG, "error=${e.message}")
                ToastUtils2.show(e.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }

    /**
     * The response is always published to resultLoginWx. The token, bind status and user info are
     * saved only when bind_status equals "200".
     */
    fun loginWeiXin(params: Map<String, String>) {
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val response = LoginRepo.loginWeiXin(params)
                Logger.log(TAG, "${response?.userinfo?.bind_status}")
                if (response?.userinfo?.bind_status.equals("200")) {
                    // On a bind status of "200", ConfigManager.resetOpenInstallBind runs before
                    // the token and user info are stored.
                    ConfigManager.resetOpenInstallBind()
                    SpHelper.getInstance("dybx_sp_common_config").putString("token", response?.token?.token ?: "")
                    SpHelper.getInstance("dybx_sp_common_config")
                        .putString("login_wx_bind", "${response?.userinfo?.bind_status}")
                    UserInfoManager.saveUserInfo(response?.userinfo)
                }
                _showDialog.value = false
                _resultLoginWx.value = response
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                Logger.log(TAG, "error=${e.message}")
                ToastUtils2.show(e.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }

    /**
     * Same flow as getIdentifyCode, but any failure only toasts and sets errorState, and it never
     * touches isVoice.
     */
    fun sendCaptcha(params: Map<String, String>) {
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val type = LoginRepo.sendCaptcha(params)
                Logger.log(TAG, "")
                _resultCode.value = type
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                ToastUtils2.show(e.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }


    /**
     * 发送语音验证码
     */
    fun sendVoiceCaptcha(params: Map<String, String>) {
        // Publishes to resultCode, the same LiveData used for text codes, so observers share one
        // stream for both kinds of code.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val type = LoginRepo.sendVoiceCaptcha(params)
                Logger.log(TAG, "")
                _resultCode.value = type
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                ToastUtils2.show(e.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }


    /**
     *  微信绑定手机号接口
     */
    fun wxBindMobile(params: Map<String, String>) {
        // The token, bind status and user info are saved unconditionally, before device_code is
        // checked.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val response = LoginRepo.wxBindMobile(params)
                Logger.log(TAG, "")
                SpHelper.getInstance("dybx_sp_common_config").putString("token", response?.token?.token ?: "")
                SpHelper.getInstance("dybx_sp_common_config")
                    .putString("login_wx_bind", "${response?.userinfo?.bind_status}")
                UserInfoManager.saveUserInfo(response?.userinfo)
                _showDialog.value = false
                if (response?.userinfo?.device_code != 110003) {
                    // When device_code equals 110003 the response is saved but not published, so
                    // observers of resultLoginWxBindMobile get no value for that response.
                    _resultLoginWxBindMobile.value = response
                }
                _loadingState.value = LoadState.CONTENT
            },
            error = { e ->
                Logger.log(TAG, "error=${e.message}")
                ToastUtils2.show(e.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
                _errorState.value = e
            }
        )
    }


}
