// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.view.View;

import ye.CheckBoxClickListener;
import ye.CheckedChangeListener;
import ye.ClickListener;
import ye.ExtraViewListener;
import ye.SecondAuthDialogListener;

/** The auth page's settings, as AuthManager fills them in (no page is drawn here). */
public class AuthPageConfig {
    public final PageConfigBuilder values;

    AuthPageConfig(PageConfigBuilder values) {
        this.values = values;
    }

    public static class PageConfigBuilder {
        public View contentView;
        public int contentLayoutId, statusBarBgColor, numberSize, numberColor, numberOffsetX, numFieldOffsetY,
                numFieldOffsetYBottom, privacyNavTextColor, privacyNavBgColor, privacyNavTextSize, privacyNavLayoutId,
                loginBtnTextColor, loginBtnTextSize, logBtnOffsetY, logBtnOffsetYBottom, loginBtnWidth, loginBtnHeight,
                logBtnMarginLeft, logBtnMarginRight, checkBoxImageWidth, checkBoxImageHeight, checkBoxLocation,
                privacyTextSize, clauseBaseColor, clauseColor, privacyMarginLeft, privacyMarginRight, privacyOffsetY,
                privacyOffsetYBottom, windowWidth, windowHeight, windowThemeId, windowOffsetX, windowOffsetY,
                appLanguageType;
        public boolean statusBarTextColor, numberBold, fitsSystemWindows, useDefaultLoginBtnText = true,
                loginBtnTextBold, enabled, protocolSelected, privacyGravityCenter, privacyTextBold, privacyBookSymbol,
                windowBottom, backButton;
        public String privacyNavReturnId, loginBtnText, loginBtnBgName, checkedImageName, uncheckedImageName,
                checkTipText, shakeAnimName, privacyContent, authPageInAnim, lastPageOutAnim, authPageOutAnim,
                nextPageInAnim;
        /** The clauses' names and links, in pairs. */
        public String[] privacyClauses;
        public CheckedChangeListener checkedChangeListener;
        public ClickListener clickListener;
        public ExtraViewListener extraViewListener;
        public CheckBoxClickListener checkBoxClickListener;
        public SecondAuthDialogListener secondAuthDialogListener;

        public void setCheckTipText(String text) {
            checkTipText = text;
        }

        public PageConfigBuilder setPrivacyClauses(String content, String... namesAndLinks) {
            privacyContent = content;
            privacyClauses = namesAndLinks;
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
