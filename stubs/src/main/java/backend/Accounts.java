/*
 * Part account: the backend stand-in's sign-in accounts, for runs and tests on this machine.
 * A code sent by SMS or voice is a fresh six-digit number kept for its phone; a login with a code
 * must bring that number (it is used up then, and a new phone gets a new account); a login with a
 * password must bring the account's password, which backend/account-users.json seeds. Each login
 * gives a new token; an account with no password yet gets a reset token with it, to set its first
 * one. A forgotten password: the code sent to the phone is exchanged at /passport/sms/verify for a
 * reset token, with which /passport/pwd/reset sets the new password.
 * A new phone number for a signed-in account: a code sent to its current phone (tokensend) is
 * traded at tokenverify for a key; the new number must be free (newmobileverify), and
 * changemobilesave moves the account to it with the key and the code sent to the new number.
 * A logout ends the session of the token it carries, and with it that device's sign-in.
 * A new code for a phone whose last one is still unused asks first for the graphic captcha (100201),
 * whose ticket comes back with the sendCaptcha request.
 * The caller's profile is read at userinfo and its fields are set from what update posts. A WeChat
 * login with no phone yet binds one with the code sent to it (bind_mobile), and is then signed in.
 * A WeChat login (wechat/login) brings the code WeChat handed the app; WeChat's own exchange of it
 * can't be had here, so the code stands for its user (openid "wx-" + code): a bound openid signs its
 * account in, any other is told to bind a phone (bind_status 1). A carrier one-key login
 * (/mobile/auth) likewise brings the carrier's token, which stands for the phone it ends with.
 * A signed-in account binds WeChat (wechat/bind) with the code WeChat handed the app, which stands
 * for its openid likewise.
 * An account seeded with a device_limit answers its logins and userinfo with device_code 110003
 * while more devices are signed in than the limit allows.
 * A login or userinfo answers every profile field the app stores, empty where the account has none.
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
    /** The profile's fields that the app stores (UserInfoManager.saveUserInfo). */
    private static final String[] PROFILE = {"uid", "account", "mobile", "country_code", "username", "real_name",
            "origin_mobile", "gender", "grade_id", "study_state", "pic", "birthday", "is_set_pwd", "is_user_perfect",
            "openid", "bind_status", "king_show", "is_king", "king_img", "vip_traget_url", "king_traget_url"};

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    /** Session token -> phone of its account; change-phone key -> phone it was issued for. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> changeKeys = new HashMap<>();
    /** Session token -> the device it signed in on (imei), in sign-in order. */
    private final Map<String, String> devices = new java.util.LinkedHashMap<>();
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
        backend.answer("/passport/sms/verify", this::verifyForReset);
        backend.answer("/passport/pwd/reset", this::resetPassword);
        backend.answer("/passport/sms/tokensend", this::sendCodeToOwnPhone);
        backend.answer("/passport/sms/tokenverify", this::verifyOwnPhone);
        backend.answer("/passport/user/newmobileverify", this::verifyNewMobile);
        backend.answer("/passport/user/changemobilesave", this::saveNewMobile);
        backend.answer("/user/device/list", this::listDevices);
        backend.answer("/user/device/del", this::removeDevice);
        backend.answer("/passport/login/logout", this::logout);
        backend.answer("/passport/user/userinfo", this::userinfo);
        backend.answer("/passport/user/update", this::update);
        backend.answer("/passport/wechat/bind_mobile", this::bindMobile);
        backend.answer("/passport/wechat/login", this::weChatLogin);
        backend.answer("/mobile/auth", this::carrierLogin);
        backend.answer("/passport/wechat/bind", this::bindWeChat);
    }

    /** Signs the account of this phone in, as a login does, and gives its session token. */
    public synchronized String signIn(String mobile) {
        String token = "token-" + mobile + "-" + (++logins);
        sessions.put(token, mobile);
        devices.put(token, "imei-" + logins);
        return token;
    }

    /** The phone of the account whose token the request carries, or null. */
    private String caller(Backend.Received request) {
        String token = request.header("Authorization");
        return token == null ? null : sessions.get(token);
    }

    private synchronized String sendCodeToOwnPhone(Backend.Received request) {
        String mobile = caller(request);
        if (mobile == null) return error(401, "请先登录");
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String verifyOwnPhone(Backend.Received request) {
        String mobile = caller(request);
        String code = request.params.getOrDefault("code", "");
        if (mobile == null || code.isEmpty() || !code.equals(codes.get(mobile))) return error(400, "验证码错误");
        codes.remove(mobile);
        String key = "change-" + random.nextInt(1_000_000);
        changeKeys.put(key, mobile);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"key\":\"" + key + "\"}}";
    }

    private synchronized String verifyNewMobile(Backend.Received request) {
        String mobile = request.params.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) return error(400, "请输入正确的手机号");
        if (users.containsKey(mobile)) return error(400, "该手机号已注册");
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String saveNewMobile(Backend.Received request) {
        String old = caller(request);
        String mobile = request.params.getOrDefault("mobile", "");
        String code = request.params.getOrDefault("code", "");
        if (old == null || !old.equals(changeKeys.get(request.params.getOrDefault("key", "")))) {
            return error(400, "请重新验证当前手机号");
        }
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return error(400, "验证码错误");
        if (users.containsKey(mobile)) return error(400, "该手机号已注册");
        changeKeys.remove(request.params.get("key"));
        codes.remove(mobile);
        JsonObject user = users.remove(old);
        user.addProperty("mobile", mobile);
        users.put(mobile, user);
        sessions.replaceAll((token, phone) -> phone.equals(old) ? mobile : phone);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    /** The devices signed in to the caller's account, in sign-in order, the caller's own marked current. */
    private synchronized String listDevices(Backend.Received request) {
        String mobile = caller(request);
        if (mobile == null) return error(401, "请先登录");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> session : devices.entrySet()) {
            if (!mobile.equals(sessions.get(session.getKey()))) continue;
            JsonObject device = new JsonObject();
            device.addProperty("imei", session.getValue());
            device.addProperty("device", "手机 " + session.getValue());
            device.addProperty("platform", 1);
            device.addProperty("current_device", session.getKey().equals(request.header("Authorization")));
            device.addProperty("last_login", "2026-12-16");
            list.add(device);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Signs a device of the caller's account out, with the code sent to the account's phone. */
    private synchronized String removeDevice(Backend.Received request) {
        String mobile = caller(request);
        String code = request.params.getOrDefault("code", "");
        if (mobile == null || code.isEmpty() || !code.equals(codes.get(mobile))) return error(400, "验证码错误");
        String imei = request.params.getOrDefault("del_imei", "");
        String token = null;
        for (Map.Entry<String, String> device : devices.entrySet()) {
            if (device.getValue().equals(imei) && mobile.equals(sessions.get(device.getKey()))) token = device.getKey();
        }
        if (token == null) return error(400, "设备不存在");
        codes.remove(mobile);
        sessions.remove(token);
        devices.remove(token);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String logout(Backend.Received request) {
        String token = request.header("Authorization");
        if (token != null) {
            sessions.remove(token);
            devices.remove(token);
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String userinfo(Backend.Received request) {
        String mobile = caller(request);
        JsonObject user = mobile == null ? null : user(mobile);
        if (user == null) return error(401, "请先登录");
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + profile(mobile, user) + "}";
    }

    /** The account as the app reads it: each profile field, empty where the account has none; no password. */
    private JsonObject profile(String mobile, JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        for (String field : PROFILE) if (!profile.has(field)) profile.addProperty(field, "");
        if (!profile.has("equity")) {
            JsonObject equity = new JsonObject();
            equity.addProperty("levelIcon", "");
            equity.addProperty("levelIconType", "");
            profile.add("equity", equity);
        }
        profile.addProperty("device_code", deviceCode(mobile, user));
        return profile;
    }

    /** 110003 while the account has more devices signed in than its device_limit, else 0. */
    private int deviceCode(String mobile, JsonObject user) {
        if (!user.has("device_limit")) return 0;
        long signedIn = sessions.values().stream().filter(mobile::equals).count();
        return signedIn > user.get("device_limit").getAsInt() ? 110003 : 0;
    }

    private synchronized String update(Backend.Received request) {
        String mobile = caller(request);
        JsonObject user = mobile == null ? null : users.get(mobile);
        if (user == null) return error(401, "请先登录");
        request.params.forEach(user::addProperty);
        return userinfo(request);
    }

    private synchronized String bindMobile(Backend.Received request) {
        String mobile = request.params.getOrDefault("mobile", "");
        String code = request.params.getOrDefault("sms_code", "");
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return error(400, "验证码错误");
        codes.remove(mobile);
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("uid", String.valueOf(2000 + users.size()));
            users.put(mobile, user);
        }
        user.addProperty("openid", request.params.getOrDefault("openid", ""));
        user.addProperty("bind_status", "200");
        return signedIn(mobile, user);
    }

    private synchronized String bindWeChat(Backend.Received request) {
        String mobile = caller(request);
        String code = request.params.getOrDefault("code", "");
        if (mobile == null) return error(401, "请先登录");
        if (code.isEmpty()) return error(400, "微信授权失败");
        users.get(mobile).addProperty("openid", "wx-" + code);
        users.get(mobile).addProperty("bind_status", "200");
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String weChatLogin(Backend.Received request) {
        String code = request.params.getOrDefault("code", "");
        if (code.isEmpty()) return error(400, "微信授权失败");
        String openid = "wx-" + code;
        for (JsonObject user : users.values()) {
            if (user.has("openid") && openid.equals(user.get("openid").getAsString())) {
                return signedIn(user.get("mobile").getAsString(), user);
            }
        }
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("bind_status", "1");
        userinfo.addProperty("openid", openid);
        JsonObject data = new JsonObject();
        data.add("userinfo", userinfo);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * A carrier one-key login brings the token the carrier handed the app for the phone's own
     * number; the carrier's exchange of it can't be had here, so the token stands for its phone
     * (the number it ends with): that phone's account is signed in, a new phone gets a new one.
     */
    private synchronized String carrierLogin(Backend.Received request) {
        Matcher phone = Pattern.compile("1\\d{10}$").matcher(request.params.getOrDefault("mobile_token", ""));
        if (!phone.find()) return error(400, "一键登录失败");
        String mobile = phone.group();
        return signedIn(mobile, users.computeIfAbsent(mobile, this::newUser));
    }

    /** The account whose uid this is (a copy), or null. */
    public synchronized JsonObject byUid(String uid) {
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsString().equals(uid)) return user.deepCopy();
        }
        return null;
    }

    /** The account kept for this phone (a copy), or null. */
    public synchronized JsonObject user(String mobile) {
        JsonObject user = users.get(mobile);
        return user == null ? null : user.deepCopy();
    }

    /** The code waiting for this phone, as the phone would show it; null when none was sent. */
    public synchronized String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    private synchronized String sendCode(Backend.Received request) {
        String mobile = request.params.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) return error(400, "请输入正确的手机号");
        if (codes.containsKey(mobile) && request.params.getOrDefault("ticket", "").isEmpty()) {
            return error(100201, "请完成图形验证");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private synchronized String login(Backend.Received request) {
        String account = request.params.getOrDefault("account", "");
        String proof = request.params.getOrDefault("verify_data", "");
        JsonObject user = users.get(account);
        if (PASSWORD_LOGIN.equals(request.params.get("type"))) {
            String password = password(proof, account);
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
                return error(400, "账号或密码错误");
            }
        } else {
            if (proof.isEmpty() || !proof.equals(codes.get(account))) return error(400, "验证码错误");
            codes.remove(account);
            user = users.computeIfAbsent(account, this::newUser);
        }
        return signedIn(account, user);
    }

    /** A new phone's account, with no password yet. */
    private JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("uid", String.valueOf(2000 + users.size()));
        user.addProperty("username", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("is_set_pwd", "0");
        return user;
    }

    /** A login's answer: a new session token and the account, with a reset token if it has no password. */
    private String signedIn(String account, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", signIn(account));
        JsonObject userinfo = profile(account, user);
        if (!user.has("password")) {
            // An account with no password yet is asked to set its first one, with a reset token.
            String reset = "reset-" + account + "-" + random.nextInt(1_000_000);
            resetTokens.put(reset, account);
            userinfo.addProperty("show_reset_pwd", 1);
            userinfo.addProperty("reset_pwd_token", reset);
            userinfo.addProperty("origin_mobile", account);
        }
        JsonObject data = new JsonObject();
        data.add("token", token);
        data.add("userinfo", userinfo);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** The password in what the app sends for it: base64(password + account + seconds), or null. */
    private static String password(String sent, String account) {
        String text = new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("(.*)" + Pattern.quote(account) + "\\d+").matcher(text);
        return m.matches() ? m.group(1) : null;
    }

    private synchronized String verifyForReset(Backend.Received request) {
        String mobile = request.params.getOrDefault("mobile", "");
        String code = request.params.getOrDefault("code", "");
        if (code.isEmpty() || !code.equals(codes.get(mobile)) || !users.containsKey(mobile)) return error(400, "验证码错误");
        codes.remove(mobile);
        String token = "reset-" + mobile + "-" + random.nextInt(1_000_000);
        resetTokens.put(token, mobile);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"reset_pwd_token\":\"" + token + "\"}}";
    }

    /** The new password comes under the app's blank field name, encoded as at login. */
    private synchronized String resetPassword(Backend.Received request) {
        String mobile = resetTokens.remove(request.params.getOrDefault("token", ""));
        if (mobile == null) return error(400, "请重新验证手机号");
        String password = password(request.params.getOrDefault("", ""), mobile);
        if (password == null) return error(400, "密码格式错误");
        users.get(mobile).addProperty("password", password);
        users.get(mobile).addProperty("is_set_pwd", "1");
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
    }

    private static String error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", new JsonObject());
        return answer.toString();
    }
}
