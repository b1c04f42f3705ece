/*
 * Part account: the backend stand-in's sign-in accounts, for runs and tests on this machine.
 * A code sent by SMS or voice is a fresh six-digit number kept for its phone; a login with a code
 * must bring that number (it is used up then, and a new phone gets a new account); a login with a
 * password must bring the account's password, which backend/account-users.json seeds. Each login
 * gives a new token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Accounts {
    /** The login type of a password login (the app's type code); any other type logs in with a code. */
    private static final String PASSWORD_LOGIN = "6";

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int logins;

    Accounts(Backend backend) throws IOException {
        try (InputStream in = Accounts.class.getClassLoader().getResourceAsStream("backend/account-users.json")) {
            JsonArray seeded = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement user : seeded) users.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject());
        }
        for (String path : new String[]{"/passport/sms/sendV2", "/passport/voice/sendV2",
                "/passport/sms/sendCaptcha", "/passport/voice/sendCaptcha"}) {
            backend.answer(path, this::sendCode);
        }
        backend.answer("/passport/user/login", this::login);
    }

    /** The code waiting for this phone, as the phone would show it; null when none was sent. */
    public synchronized String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    private synchronized String sendCode(Backend.Received request) {
        String mobile = request.params.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) return error(400, "请输入正确的手机号");
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String login(Backend.Received request) {
        String account = request.params.getOrDefault("account", "");
        String proof = request.params.getOrDefault("verify_data", "");
        JsonObject user = users.get(account);
        if (PASSWORD_LOGIN.equals(request.params.get("type"))) {
            // The app sends base64(password + account + seconds).
            String sent = new String(Base64.getMimeDecoder().decode(proof), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("(.*)" + Pattern.quote(account) + "\\d+").matcher(sent);
            if (user == null || !m.matches() || !m.group(1).equals(user.get("password").getAsString())) {
                return error(400, "账号或密码错误");
            }
        } else {
            if (proof.isEmpty() || !proof.equals(codes.get(account))) return error(400, "验证码错误");
            codes.remove(account);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", account);
                user.addProperty("uid", String.valueOf(2000 + users.size()));
                user.addProperty("username", "用户" + account.substring(account.length() - 4));
                user.addProperty("is_set_pwd", "0");
                users.put(account, user);
            }
        }
        JsonObject userinfo = user.deepCopy();
        userinfo.remove("password");
        JsonObject token = new JsonObject();
        token.addProperty("token", "token-" + account + "-" + (++logins));
        JsonObject data = new JsonObject();
        data.add("token", token);
        data.add("userinfo", userinfo);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", new JsonObject());
        return answer.toString();
    }
}
