/*
 * Parts common and classroom: the answers the app decrypts, on the backend stand-in. The temporary
 * cloud keys (/common/tencent/getSignature, /live/v1/tencent/getSignature) are a JSON of
 * placeholder keys that expire two hours after this server's clock; the cast addresses name the
 * room asked for (classroom_id). Each is encrypted as the app reads it (AES/CBC/PKCS5Padding, a new
 * 16-byte IV before the ciphertext, Base64) with the key that the asking reader holds. An answer
 * that a test sets for one of these paths is answered instead.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Ciphers {
    /** com.tellatec.log.LogReport's cryptKey (the keys for the app's logs and speech recognition). */
    static final String COMMON_SIGNATURE_KEY = "WU9VUl9DUllQVF9LRVkxNg==";
    /** The classroom's LogReport and SpeechRecognizeManager. */
    static final String CLASSROOM_SIGNATURE_KEY = "WU9VUl9ERUNSWVBUX0tFWQ==";
    /** CryptoUtils2.decrypt's key (the classroom's cast addresses). */
    static final String CLASSROOM_STREAM_KEY = "WU9VUl9BRVNfS0VZXzEyOA==";
    /** AesDecryptor's default key (the replay's cast address, and the new classroom's, which sends live_platform). */
    static final String PLAYBACK_STREAM_KEY = "fJF+5Z2ncmxmqP3tfQQuQE6skBa7sWtBpa0V29K2LNx=";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Backend backend;

    Ciphers(Backend backend) {
        this.backend = backend;
        serve("/common/tencent/getSignature", r -> signature(COMMON_SIGNATURE_KEY, null));
        serve("/live/v1/tencent/getSignature", r -> signature(CLASSROOM_SIGNATURE_KEY, "YOUR_CLASSROOM_TOPIC_ID"));
        serve("/live/v1/classroom/stream/url",
                r -> data("url", encrypt("rtmp://127.0.0.1/live/classroom-" + r.params.get("classroom_id"),
                        r.params.containsKey("live_platform") ? PLAYBACK_STREAM_KEY : CLASSROOM_STREAM_KEY)));
        serve("/live/v1/classroom/playback/stream/url",
                r -> data("url", encrypt("rtmp://127.0.0.1/live/playback-" + r.params.get("classroom_id"), CLASSROOM_STREAM_KEY)));
        serve("/live/playback/stream/url",
                r -> data("video_file_id", encrypt("rtmp://127.0.0.1/live/replay-" + r.params.get("classroom_id"), PLAYBACK_STREAM_KEY)));
    }

    private void serve(String path, Function<Backend.Received, String> answer) {
        backend.answer(path, r -> {
            String set = backend.answered(path);
            return set != null ? set : answer.apply(r);
        });
    }

    /**
     * TXSecretKeyBean's JSON, encrypted; timestamp is this server's clock in seconds. The
     * classroom's keys also name the log topic that its reporter sends to.
     */
    private static String signature(String key, String topic) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject keys = new JsonObject();
        keys.addProperty("app_id", "0000000000");
        keys.addProperty("secret_id", "YOUR_SECRET_ID");
        keys.addProperty("secret_key", "YOUR_SECRET_KEY");
        keys.addProperty("token", "YOUR_TOKEN");
        keys.addProperty("expired_at", now + 7200);
        if (topic != null) keys.addProperty("topic", topic);
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", now);
        data.addProperty("signature", encrypt(keys.toString(), key));
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String data(String name, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(name, value);
        return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String encrypt(String text, String key) {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
