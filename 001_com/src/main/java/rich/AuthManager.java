/*
 * Drives a phone-number login flow through AuthClient. preLogin asks for a pre-login result,
 * requestAuthorize turns a UIConfigBuild into an AuthPageConfig and starts the authorization task,
 * and getAccessCode fetches a token without a page. Each entry point wraps the caller's
 * ModelCallback in a ResultListener, registers it with AuthClient.request to get a RequestHandle,
 * tags the handle with an SDKRequestCode extra, and hands a task to TaskRunner. The listeners sort
 * results by resultCode: 103000 goes to the success method, and other codes are re-encoded with
 * JsonBuildUtil for the failure method. The singleton keeps the client and pageConfig fields
 * across calls.
 */
package rich;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ye.CheckBoxClickListener;
import ye.CheckedChangeListener;
import ye.ClickListener;
import ye.ExtraViewListener;
import ye.PageStateListener;
import ye.RequestHandle;
import ye.ResultListener;
import ye.SecondAuthDialogListener;

/**
 * 控制器类
 */

public class AuthManager {
    /**
     * Builder that every requestAuthorize call replaces with a fresh one. The later steps of that
     * method write to it through this field, so it must be assigned before those steps run.
     */
    public AuthPageConfig.PageConfigBuilder pageConfig = null;
    /**
     * Last AuthClient obtained by preLogin or requestAuthorize. getAccessCode works on its own
     * local client and leaves this field unchanged.
     */
    public AuthClient client;
    public static volatile AuthManager instance;

    /**
     * Creates the shared instance lazily with double-checked locking. The outer null test skips
     * the lock once the instance exists. The inner test stops two threads that both saw null from
     * creating two objects. volatile makes the fully built object visible to threads that read it
     * outside the lock.
     */
    public static AuthManager getInstance() {

        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once without sending a request when callback is null. appInfo must be non-null
     * because its appId and appKey are read immediately.
     */
    public void preLogin(final Context context, final ModelCallback callback, InitBean.AppInfo appInfo) {
        if (callback == null) {
            return;
        }
        client = AuthClient.getInstance(context);
        final String appid = appInfo.appId;
        final String appkey = appInfo.appKey;
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(int i, JSONObject json) {
                // A null json skips the resultCode lookup and reports its own code, 55552, through
                // the failure method.
                if (json != null) {
                    int resultCode = json.optInt("resultCode");
                    // Codes 200005 and 200022 get fixed Chinese messages for a missing
                    // READ_PHONE_STATE grant and for no network. Any other non-success code
                    // forwards the server's resultDesc.
                    if (resultCode == 103000) {
                        callback.onPreLoginSuccessResult(json.toString(), 2);
                    } else if (resultCode == 200005) {
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
                    } else if (resultCode == 200022) {
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), 2);
                    } else {
                        String resultDesc = json.optString("resultDesc");
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                    }

                } else {
                    callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 2);

                }


            }
        };
        // The handle links the listener to this request and is passed to the task twice. It gets
        // SDKRequestCode 8000 before execute, so the extra is already set when the task starts.
        RequestHandle requestHandle = client.request(listener);
        requestHandle.putExtra("SDKRequestCode", 8000);
        TaskRunner.execute(new PreLoginTask(client,
                client.context, requestHandle, requestHandle, appid,
                appkey, listener));
    }

    /**
     * Builds the page config and stores it on client.authPageConfig before starting AuthTask, so
     * the authorization page picks up this styling. A null mUIConfigBuild falls back to the
     * defaults of an empty UIConfigBuild.Builder.
     */
    public void requestAuthorize(final Context context, final ModelCallback callback, InitBean.AppInfo appInfo, UIConfigBuild mUIConfigBuild) {
        if (callback == null) {
            return;

        }
        final UIConfigBuild uiConfig;
        if (mUIConfigBuild == null) {
            uiConfig = new UIConfigBuild.Builder().build();
        } else {
            uiConfig = mUIConfigBuild;
        }
        client = AuthClient.getInstance(context.getApplicationContext());
        // Only logs. Page state "200087" logs that the page was entered; any other state logs that
        // it was not.
        client.pageStateListener = new PageStateListener() {
            @Override
            public void onPageState(String s, JSONObject json) {
                if (s.equals("200087")) {
                    RichLogUtil.d("initSDK", "page in---------------");
                } else {
                    RichLogUtil.d("initSDK", "移动未进入授权页面");
                }
            }
        };
        View uiconfig_view = uiConfig.getContentView();
        // get() returns the same view, because the local variable still holds it strongly, so
        // contentView never becomes null here.
        SoftReference<View> contentView = new SoftReference<>(uiconfig_view);
        AuthPageConfig.PageConfigBuilder builder1 = new AuthPageConfig.PageConfigBuilder();
        builder1.contentView = contentView.get();
        builder1.contentLayoutId = -1;
        int statusBarBgColor = uiConfig.getStatusBarBgColor();
        boolean isStatusBarTextColor = uiConfig.getStatusBarTextColor();
        builder1.statusBarBgColor = statusBarBgColor;
        builder1.statusBarTextColor = isStatusBarTextColor;
        int numberSize = uiConfig.getNumberSize();
        boolean numberBold = uiConfig.getNumberBold();
        // Only sizes above 8 are applied, together with bold. A size of 8 or less leaves both
        // builder defaults in place; for example, 12 is applied and 6 is ignored.
        if (numberSize > 8) {
            builder1.numberSize = numberSize;
            builder1.numberBold = numberBold;
        }
        int numberColor = uiConfig.getNumberColor();
        builder1.numberColor = numberColor;
        int numberOffsetX = uiConfig.getNumberOffsetX();
        builder1.numberOffsetX = numberOffsetX;
        boolean fitsSystemWindows = uiConfig.getFitsSystemWindows();
        builder1.fitsSystemWindows = fitsSystemWindows;
        this.pageConfig = builder1;
        // Top and bottom offsets exclude each other, with -1 meaning unset. The bottom value is
        // handled second, so if both are set the bottom wins and the top is reset to 0. For
        // example, Y=100 and Y_B=50 end as top 0, bottom 50.
        if (uiConfig.getNumFieldOffsetY() != -1) {
            AuthPageConfig.PageConfigBuilder build = this.pageConfig;
            int numberFieldOffsetY = uiConfig.getNumFieldOffsetY();
            build.numFieldOffsetY = numberFieldOffsetY;
            build.numFieldOffsetYBottom = 0;
        }
        if (uiConfig.getNumFieldOffsetY_B() != -1) {
            AuthPageConfig.PageConfigBuilder build2 = this.pageConfig;
            int numberFieldOffsetY_b = uiConfig.getNumFieldOffsetY_B();
            build2.numFieldOffsetYBottom = numberFieldOffsetY_b;
            build2.numFieldOffsetY = 0;

        }

        // Turns the background resource id into its entry name, e.g. the id of R.drawable.btn_bg
        // gives "btn_bg". An id with no matching resource makes getResourceEntryName throw, so
        // uiConfig must carry a valid one.
        String loginBtnBgName = context.getResources().getResourceEntryName(uiConfig.getLoginBtnBg());
        AuthPageConfig.PageConfigBuilder build3 = this.pageConfig;
        int privacyNavTextColor = uiConfig.getPrivacyNavTextColor();
        int color = uiConfig.getPrivacyNavBgColor();
        int size = uiConfig.getPrivacyNavTextSize();
        int layoutId = uiConfig.getPrivacyNavClauseLayoutResID();
        build3.privacyNavTextColor = privacyNavTextColor;
        build3.privacyNavBgColor = color;
        build3.privacyNavTextSize = size;
        build3.privacyNavLayoutId = layoutId;
        build3.privacyNavReturnId = "returnId";
        String definLoginBtnText = uiConfig.getLoginBtnText();
        if (!TextUtils.isEmpty(definLoginBtnText)) {
            // Text made only of whitespace and newlines, such as "  \n", is rejected, so the
            // default button text stays in use. Any text with a visible character replaces it.
            if (!Pattern.compile("^\\s*\\n*$").matcher(definLoginBtnText).matches()) {
                build3.loginBtnText = definLoginBtnText;
                build3.useDefaultLoginBtnText = false;
            }
        }
        int loginBtnTextColor = uiConfig.getLoginBtnTextColor();
        build3.loginBtnTextColor = loginBtnTextColor;
        build3.loginBtnBgName = loginBtnBgName;
        // The text and colour are read again and the same whitespace rule is applied. The
        // assignments below are the final values the builder keeps for the login button text,
        // colour, size and bold flag.
        String definLoginBtnText1 = uiConfig.getLoginBtnText();
        int deginLoginBtnTextColor = uiConfig.getLoginBtnTextColor();
        int finalLoginBtnTextSize = uiConfig.getLoginBtnTextSize();
        boolean finalLoginbtnTextBold = uiConfig.isLoginbtnTextBold();
        if (!TextUtils.isEmpty(definLoginBtnText1)) {
            if (!Pattern.compile("^\\s*\\n*$").matcher(definLoginBtnText1).matches()) {
                build3.loginBtnText = definLoginBtnText1;
                build3.useDefaultLoginBtnText = false;
            }
        }
        build3.loginBtnTextColor = deginLoginBtnTextColor;
        build3.loginBtnTextSize = finalLoginBtnTextSize;
        build3.loginBtnTextBold = finalLoginbtnTextBold;
        // Unlike the other offset pairs, the bottom offset is handled first here. If both are set,
        // the top offset wins and the bottom one becomes 0.
        if (uiConfig.getLogBtnOffsetY_B() != -1) {
            int logBtnOffsetYB = uiConfig.getLogBtnOffsetY_B();
            AuthPageConfig.PageConfigBuilder build4 = this.pageConfig;
            build4.logBtnOffsetYBottom = logBtnOffsetYB;
            build4.logBtnOffsetY = 0;
        }
        if (uiConfig.getLogBtnOffsetY() != -1) {
            int logBtnOffsetY = uiConfig.getLogBtnOffsetY();
            AuthPageConfig.PageConfigBuilder build5 = this.pageConfig;
            build5.logBtnOffsetY = logBtnOffsetY;
            build5.logBtnOffsetYBottom = 0;
        }
        AuthPageConfig.PageConfigBuilder builder2 = this.pageConfig;
        builder2.enabled = true;
        CheckedChangeListener checkedChangeListener = new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                uiConfig.getCheckedChangeListener();
            }
        };
        builder2.checkedChangeListener = checkedChangeListener;
        int newLoginBtnWidth = uiConfig.getLoginButtonWidth();
        int newLoginBtnHight = uiConfig.getLoginButtonHight();
        builder2.loginBtnWidth = newLoginBtnWidth;
        builder2.loginBtnHeight = newLoginBtnHight;
        int logBtnMarginLeft = uiConfig.getLogBtnMarginLeft();
        int logBtnMarginRight = uiConfig.getLogBtnMarginRight();
        builder2.logBtnMarginLeft = logBtnMarginLeft;
        builder2.logBtnMarginRight = logBtnMarginRight;
        ClickListener clickListener = new ClickListener() {
        };
        builder2.clickListener = clickListener;
        ExtraViewListener extraViewListener = new ExtraViewListener() {
        };
        builder2.extraViewListener = extraViewListener;
        int checkBoxImageWidth = uiConfig.getCheckBoxImageWidth();
        int checkBoxImageHeight = uiConfig.getCheckBoxImageHeight();
        // Image resources are named by string, so the drawables with these names must exist in the
        // app's resources.
        builder2.checkedImageName = "umcsdk_check_image";
        builder2.uncheckedImageName = "umcsdk_uncheck_image";
        builder2.checkBoxImageWidth = checkBoxImageWidth;
        builder2.checkBoxImageHeight = checkBoxImageHeight;
        builder2.protocolSelected = uiConfig.isProtocolSeleted();
        builder2.checkBoxLocation = uiConfig.getCheckBoxLocation();
        // Replaces the listener assigned above, so the built config reports checkbox changes
        // through callback.onCheckedChangeListener.
        CheckedChangeListener checkedChangeListener1 = new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                callback.onCheckedChangeListener(isChecked);

            }
        };
        builder2.checkedChangeListener = checkedChangeListener1;
        // The unchecked-way string picks exactly one reaction when login is tried with the box
        // unchecked. The toast way only sets the tip text. The shake way sets the shake animation
        // and forwards checkbox clicks to the callback. The second-dialog way installs an empty
        // dialog listener plus the same forwarding. Any other value sets none of these.
        if (uiConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
            builder2.setCheckTipText(uiConfig.getCheckTipText());
        } else if (uiConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {
            builder2.shakeAnimName = "umcsdk_anim_shake";
            CheckBoxClickListener checkBoxClickListener = new CheckBoxClickListener() {

                @Override
                public void onCheckBoxClick(Context context, JSONObject json) {
                    callback.onCheckBoxChecked(context, json);
                }
            };
            builder2.checkBoxClickListener = checkBoxClickListener;
        } else if (uiConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)) {
            SecondAuthDialogListener secondAuthDialogListener = new SecondAuthDialogListener() {
            };
            builder2.secondAuthDialogListener = secondAuthDialogListener;
            CheckBoxClickListener checkBoxClickListener = new CheckBoxClickListener() {
                @Override
                public void onCheckBoxClick(Context context, JSONObject json) {
                    callback.onCheckBoxChecked(context, json);
                }
            };
            builder2.checkBoxClickListener = checkBoxClickListener;
        }
        // Registers up to three clauses as name/URL pairs, with null for the pair between the
        // second and third. It returns the builder that the following privacy settings are written
        // to.
        AuthPageConfig.PageConfigBuilder builder5 = this.pageConfig.setPrivacyClauses(
                uiConfig.getPrivacyContentText(),
                uiConfig.getProtocolName(), uiConfig.getProtocolUrl(),
                uiConfig.getSecondProtocolName(),
                uiConfig.getSecondProtocolUrl(), null, null,
                uiConfig.getThirdProtocolName(), uiConfig.getThirdProtocolUrl());

        int privacyTextSize = uiConfig.getPrivacyTextSize();
        int clauseBaseColor = uiConfig.getClauseBaseColor();
        int clauseColor = uiConfig.getClauseColor();
        boolean privacyGravityCenter = uiConfig.isGravityCenter();
        builder5.privacyTextSize = privacyTextSize;
        builder5.clauseBaseColor = clauseBaseColor;
        builder5.clauseColor = clauseColor;
        builder5.privacyGravityCenter = privacyGravityCenter;
        builder5.privacyTextBold = false;
        // These overwrite the clause colours set just above, so the built config ends with
        // getPrivacyOtherTextColor and getPrivacyColor.
        int csContentColor = uiConfig.getPrivacyOtherTextColor();
        int csDefaultColor = uiConfig.getPrivacyColor();
        builder5.clauseBaseColor = csContentColor;
        builder5.clauseColor = csDefaultColor;
        int marginLeft = uiConfig.getPrivacyMarginLeft();
        int marginRight = uiConfig.getPrivacyMarginRight();
        builder5.privacyMarginLeft = marginLeft;
        builder5.privacyMarginRight = marginRight;
        builder5.privacyBookSymbol = uiConfig.getPrivacyBookSymbol();
        // Same exclusive top/bottom rule as the number field. The bottom is handled last, so it
        // wins when both are set.
        if (uiConfig.getPrivacyOffsetY() != -1) {
            int privacyOffsetY = uiConfig.getPrivacyOffsetY();
            AuthPageConfig.PageConfigBuilder build6 = this.pageConfig;
            build6.privacyOffsetY = privacyOffsetY;
            build6.privacyOffsetYBottom = 0;
        }
        if (uiConfig.getPrivacyOffsetY_B() != -1) {
            int privacyOffsetY_b = uiConfig.getPrivacyOffsetY_B();
            AuthPageConfig.PageConfigBuilder build7 = this.pageConfig;
            build7.privacyOffsetYBottom = privacyOffsetY_b;
            build7.privacyOffsetY = 0;
        }
        // Each animation pair is applied only when both names are non-empty. A single name on its
        // own is ignored and the builder keeps its defaults.
        if (!TextUtils.isEmpty(uiConfig.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(uiConfig.getAuthPageActIn_lastPageOut())) {
            String authPageInAnim = uiConfig.getAuthPageActIn_authPagein();
            String lastPageOutAnim = uiConfig.getAuthPageActIn_lastPageOut();

            this.pageConfig.authPageInAnim = authPageInAnim;
            this.pageConfig.lastPageOutAnim = lastPageOutAnim;
        }
        if (!TextUtils.isEmpty(uiConfig.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(uiConfig.getAuthPageActOut_nextPagein())) {
            String nextPageInAnim = uiConfig.getAuthPageActOut_nextPagein();
            this.pageConfig.authPageOutAnim = uiConfig.getAuthPageActOut_authPageOut();
            this.pageConfig.nextPageInAnim = nextPageInAnim;

        }

        // The size is reset to 0 first, so a non-window page ends with width and height 0. The
        // theme id is set in both modes.
        this.pageConfig.windowWidth = 0;
        this.pageConfig.windowHeight = 0;
        int thmeId = uiConfig.getAuthPageWindowThemeId();

        this.pageConfig.windowThemeId = thmeId;
        if (uiConfig.getAuthPageWindowMode()) {
            int w = uiConfig.getAuthPageWindowWith();
            int h = uiConfig.getAuthPageWindowHight();
            this.pageConfig.windowWidth = w;
            this.pageConfig.windowHeight = h;
            int offsetX = uiConfig.getAuthPageWindowOffsetX();
            int offsetY = uiConfig.getAuthPageWindowOffsetY();
            this.pageConfig.windowOffsetX = offsetX;
            this.pageConfig.windowOffsetY = offsetY;
            int authPageWindowThemeId = uiConfig.getAuthPageWindowThemeId();
            this.pageConfig.windowThemeId = authPageWindowThemeId;
            boolean authPageWindowBottom = uiConfig.getAuthPageWindowBottom();
            this.pageConfig.windowBottom = authPageWindowBottom;
            this.pageConfig.backButton = uiConfig.getBackButton();


        }

        this.pageConfig.appLanguageType = uiConfig.getAppLanguageType();
        this.pageConfig.enabled = true;

        // Must run after every builder write above; later changes to the builder do not reach this
        // built config. As with the view, the soft reference's get() returns the object just
        // built.
        AuthPageConfig pageConfig = this.pageConfig.build();
        SoftReference<AuthPageConfig> pageConfigReference = new SoftReference<>(pageConfig);
        client.authPageConfig = pageConfigReference.get();
        final String appid = appInfo.appId;
        final String appkey = appInfo.appKey;

        ResultListener resultListener = new ResultListener() {
            @Override
            public void onResult(int i, JSONObject json) {
                // the result carries the login token, so only its code is logged
                RichLogUtil.e("resultCode=" + json.optInt("resultCode"));
                // Code 200020 falls through both branches, so no callback is made for it at all.
                int resultCode = json.optInt("resultCode");
                if (resultCode == 103000) {
                    callback.onSuccessResult(json.toString(), 2);
                } else if (resultCode != 200020) {
                    String resultDesc = json.optString("resultDesc");
                    callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        };
        RequestHandle requestHandle = client.request(resultListener);
        // Same handle pattern as preLogin, but tagged -1 before AuthTask starts.
        requestHandle.putExtra("SDKRequestCode", -1);
        TaskRunner.execute(new AuthTask(client,
                client.context, requestHandle, requestHandle, appid,
                appkey, resultListener));
    }

    /**
     * Requests a token without building or storing any page config. Uses a local AuthClient from
     * the application context instead of the client field.
     */
    public void getAccessCode(final Context context, final ModelCallback callback, InitBean.AppInfo appInfo) {
        AuthClient authClient = AuthClient.getInstance(context.getApplicationContext());
        final String appid = appInfo.appId;
        final String appkey = appInfo.appKey;
        ResultListener resultListener = new ResultListener() {
            @Override
            public void onResult(int i, JSONObject json) {
                int resultCode = json.optInt("resultCode");
                // The token is read for every result but only used on success, where the caller
                // receives the bare token string rather than the whole JSON.
                String token = json.optString("token");
                if (resultCode == 103000) {
                    callback.onGetAccessCodeSuccessResult(token, 2);
                } else {
                    String resultDesc = json.optString("resultDesc");
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        };
        RequestHandle requestHandle = authClient.request(resultListener);
        requestHandle.putExtra("SDKRequestCode", -1);
        TaskRunner.execute(new AccessCodeTask(authClient, authClient.context, requestHandle, requestHandle, appid, appkey, resultListener));

    }
}
