/*
 * Exercises carrier one-click login: AuthManager's pre-login and access-code calls, TokenClient's
 * exchange of that code at the test backend, and the auth page settings AuthManager derives from a
 * UIConfigBuild. RichAuth.setAvailable decides what the carrier side answers: with no token set
 * pre-login fails, with a token set that token comes back as the access code or authorization.
 * Every ModelCallback answer becomes a short prefixed string in results, in call order, so tests
 * assert by index. Backend requests are sliced from a size taken beforehand so only this test's
 * calls are searched.
 */
package rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.TestBackend;

/**
 * Carrier one-click login through AuthManager and TokenClient, over the carrier SDK's stand-in
 * (no carrier network here: it answers 200022 unless the test gives RichAuth a phone token).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One line per callback, prefixed by its kind, read back by position.
     */
    private final List<String> results = new ArrayList<>();

    @After
    public void noCarrier() {
        // Clears the carrier token after each test, since RichAuth is a singleton and a token left
        // set would change the next test's pre-login outcome.
        RichAuth.getInstance().setAvailable(null, null);
    }

    // COMMON-083: AuthManager + TokenClient (no caller in the tree: passservice calls RichAuth
    // itself): pre-login, the carrier's access code, then its exchange for a token
    @Test
    public void theCarriersAccessCodeIsExchangedForAToken() throws Exception {
        Backend backend = TestBackend.start();
        // No token is set yet, so pre-login fails and the failure's resultCode and description
        // land first in results.
        AuthManager.getInstance().preLogin(context, callback(), app());
        assertEquals("preLoginFailure 200022 无网络", results.get(0));

        // From here the carrier side hands back carrier-83 as the access code.
        RichAuth.getInstance().setAvailable("carrier-83", "1");
        AuthManager.getInstance().getAccessCode(context, callback(), app());
        assertEquals("accessCode carrier-83", results.get(1));

        // Requests counted before the exchange are skipped below, so the querytoken search sees
        // only this exchange.
        int from = backend.received().size();
        List<String> tokens = new ArrayList<>();
        // The answer arrives asynchronously, so idleUntil runs the looper until one of the two
        // callbacks fills tokens.
        new TokenClient().requestToken("app-83", "carrier-83", "1", "2", new TokenResultCallback() {
            @Override
            public void getTokenSuccess(String token) {
                tokens.add(token);
            }

            @Override
            public void getTokenFailure(String json) {
                tokens.add("failure " + json);
            }
        });
        TestBackend.idleUntil(() -> !tokens.isEmpty());
        // The token expected is the one the test backend returns for carrier-83.
        assertEquals("rapid-carrier-83", tokens.get(0));
        Backend.Received sent = backend.received().stream().skip(from)
                .filter(r -> r.path.equals("/v5/rapidauth/querytoken")).findFirst().orElse(null);
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        // sdkappid travels as a query parameter while taskId and sign are in the JSON body; the
        // sign is checked for its 32-character length only.
        assertEquals("app-83", sent.params.get("sdkappid"));
        assertEquals("1", body.get("taskId").getAsString());
        assertEquals(32, body.get("sign").getAsString().length());
    }

    // COMMON-083: a server error whose body is not JSON still ends the exchange, as a failure
    @Test
    public void aServerErrorThatIsNotJsonEndsTheExchangeAsAFailure() throws Exception {
        Backend backend = TestBackend.start();
        String path = "/v5/rapidauth/querytoken";
        // Makes querytoken answer status 502 with a plain Bad Gateway body, which cannot be parsed
        // as JSON.
        backend.answer(path, 502, "").answer(path, r -> "Bad Gateway");
        List<String> tokens = new ArrayList<>();
        try {
            new TokenClient().requestToken("app-83", "carrier-83", "1", "2", new TokenResultCallback() {
                @Override
                public void getTokenSuccess(String token) {
                    tokens.add(token);
                }

                @Override
                public void getTokenFailure(String json) {
                    tokens.add(json);
                }
            });
            TestBackend.idleUntil(() -> !tokens.isEmpty());
        } finally {
            // Restores status 200 and the default body for this path even when the wait fails, so
            // later tests see the normal answer.
            backend.answer(path, 200, "").answer(path, (java.util.function.Function<Backend.Received, String>) null);
        }
        // Exactly one callback fired, getTokenFailure, with a JSON string carrying resultCode
        // 55556; the server sent no JSON, so TokenClient built it.
        assertEquals(1, tokens.size());
        assertEquals(55556, new JSONObject(tokens.get(0)).getInt("resultCode"));
    }

    // COMMON-083: the auth page's config as AuthManager builds it from the app's settings
    @Test
    public void theAuthPageTakesTheAppsSettings() {
        RichAuth.getInstance().setAvailable("carrier-84", "1");
        // Each setting tests one rule of AuthManager's conversion: a blank login text, a number
        // size of 8, both button offsets given at once, and the second-dialog uncheck mode.
        UIConfigBuild config = new UIConfigBuild.Builder().setLoginBtnText(" \n").setNumberSize(8, true)
                .setLogBtnOffsetY_B(200).setLogBtnOffsetY(380)
                .setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG).build();
        AuthManager.getInstance().requestAuthorize(context, callback(), app(), config);

        // Reads the page builder the AuthClient singleton holds once requestAuthorize has applied
        // the config.
        AuthPageConfig.PageConfigBuilder page = AuthClient.getInstance(context).authPageConfig.values;
        assertTrue(page.useDefaultLoginBtnText); // a blank text keeps the default
        assertEquals(0, page.numberSize); // 8 or less keeps the default size
        assertEquals(380, page.logBtnOffsetY); // the top offset wins over the bottom one
        assertEquals(0, page.logBtnOffsetYBottom);
        assertNotNull(page.checkBoxClickListener); // the second dialog hands on checkbox clicks
        // With carrier-84 set, authorization succeeds before requestAuthorize returns and its JSON
        // carries that token.
        assertTrue(results.get(0), results.get(0).startsWith("authorized ")
                && results.get(0).contains("\"token\":\"carrier-84\""));
    }

    /**
     * The app id and key passed to each AuthManager call; the id matches the one the exchange
     * sends as sdkappid.
     */
    private static InitBean.AppInfo app() {
        InitBean.AppInfo app = new InitBean.AppInfo();
        app.appId = "app-83";
        app.appKey = "key-83";
        return app;
    }

    /**
     * Turns each callback into a prefixed line; the failure line keeps resultCode as the JSON
     * element prints and resultDesc as a plain string.
     */
    private ModelCallback callback() {
        return new ModelCallback() {
            @Override
            public void onPreLoginSuccessResult(String json, int operator) {
                results.add("preLogin " + json);
            }

            @Override
            public void onPreLoginFailuresResult(String json, int operator) {
                JsonObject failure = JsonParser.parseString(json).getAsJsonObject();
                results.add("preLoginFailure " + failure.get("resultCode") + " " + failure.get("resultDesc").getAsString());
            }

            @Override
            public void onSuccessResult(String json, int operator) {
                results.add("authorized " + json);
            }

            @Override
            public void onFailureResult(String json, int operator) {
                results.add("authFailure " + json);
            }

            @Override
            public void onGetAccessCodeSuccessResult(String token, int operator) {
                results.add("accessCode " + token);
            }

            @Override
            public void onGetAccessCodeFailureResult(String json, int operator) {
                results.add("accessCodeFailure " + json);
            }

            // Checkbox events are not asserted in these tests, so both handlers do nothing.
            @Override
            public void onCheckedChangeListener(boolean checked) {
            }

            @Override
            public void onCheckBoxChecked(Context context, JSONObject json) {
            }
        };
    }
}
