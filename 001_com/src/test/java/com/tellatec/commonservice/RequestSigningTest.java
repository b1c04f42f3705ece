/*
 * Recomputes request signatures from what the recording test backend received and compares them
 * with the sign parameter the client sent. The first test signs in, marks the backend's received
 * count, triggers one lesson video fetch and finds that request after the mark. The second sends
 * code requests over varying mobile numbers until all three sign_type versions have been seen,
 * rebuilding each version's signed string. Both tests use hex, which hashes UTF-8 text and
 * zero-pads lowercase hex to the digest's full width.
 */
package com.tellatec.commonservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.course.CourseRepository;
import backend.Backend;
import com.tellatec.passservice.login.data.datasource.LoginRemoteDataSource;
import com.tellatec.talnonor.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Request signing as the APIs send it: SignUtils over the signed-in token and the request's
 * params (CourseRepository's lesson video), HttpSignUtils over the login code request's fields.
 * CourseRepository fixes its URLs at first use: AlbumPlayActivityTest's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.course", "com.component.videoplayer"})
public class RequestSigningTest {

    // SHELL-028: a signed API request carries md5(token + sorted non-empty params + timestamp + salt)
    @Test
    public void lessonVideoRequestIsSignedOverTheParamsItSends() throws Exception {
        Backend backend = SignedIn.as("t-28");
        // Marks where this test's requests begin in the backend's record, so the lookup after the
        // fetch skips anything sent earlier.
        int from = backend.received().size();
        CourseRepository.INSTANCE.fetchLessonVideo("702");

        Backend.Received asked = SignedIn.since(backend, from, "/study/course/lesson/video");
        assertEquals("702", asked.params.get("lesson_id"));
        StringBuilder signed = new StringBuilder();
        // TreeMap sorts the keys, and the loop drops sign, timestamp and empty values. For
        // example, {lesson_id=702, x=, sign=s} yields "lesson_id=702", with '&' only between pairs
        // and never leading.
        for (Map.Entry<String, String> e : new TreeMap<>(asked.params).entrySet()) {
            if (e.getKey().equals("sign") || e.getKey().equals("timestamp") || e.getValue().isEmpty()) continue;
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // The digest input is the token, then the joined params, then the timestamp that was sent,
        // then the salt, with no separators between the parts.
        assertEquals(hex("MD5", "t-28" + signed + asked.params.get("timestamp") + "YOUR_SIGN_SALT", 32),
                asked.params.get("sign"));
    }

    // SHELL-028: the login code request's sign: each version (sign_type v1.1/v1.2/v1.3) hashes its
    // fields with its key and salt by MD5, SHA-1 or SHA-256
    @Test
    public void codeRequestIsSignedByItsVersionsRule() throws Exception {
        Backend backend = SignedIn.as("t-28");
        Map<String, String> hashes = new HashMap<>();
        hashes.put("v1.1", "MD5");
        hashes.put("v1.2", "SHA-1");
        hashes.put("v1.3", "SHA-256");
        Set<String> seen = new HashSet<>();
        // The test does not pick the version, so up to 60 numbers are tried, stopping once all
        // three have been seen. If 60 tries never cover them, the final assertion fails.
        for (int i = 10; i < 70 && seen.size() < 3; i++) {
            String mobile = "137000280" + i;
            int from = backend.received().size();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("country_code", "86");
            LoginRemoteDataSource.INSTANCE.sendSmsCode(params);
            Backend.Received asked = SignedIn.since(backend, from, "/passport/sms/sendV2");
            String version = asked.params.get("sign_type");
            assertNotNull(hashes.get(version));
            seen.add(version);
            TreeMap<String, String> fields = new TreeMap<>();
            for (String key : new String[]{"app_v", "from", "platform", "product", "timestamp", "sign_v", "country_code", "mobile", "send_from"}) {
                // Fields absent from the request are signed as empty strings rather than skipped,
                // unlike the lesson request.
                fields.put(key, asked.params.getOrDefault(key, ""));
            }
            // "v1.2".substring(3) is "2", which picks that version's key and salt names.
            String n = version.substring(3);
            fields.put("key", "SIGN_KEY_V1_" + n + "_PLACEHOLDER");
            fields.put("salt", "SIGN_SALT_V1_" + n + "_PLACEHOLDER");
            StringBuilder signed = new StringBuilder();
            // Key and salt go into the sorted map, so they fall in alphabetical order among the
            // fields rather than at the end.
            fields.forEach((k, v) -> signed.append(signed.length() == 0 ? "" : "&").append(k).append('=').append(v));
            String algorithm = hashes.get(version);
            int width = algorithm.equals("MD5") ? 32 : algorithm.equals("SHA-1") ? 40 : 64;
            assertEquals(hex(algorithm, signed.toString(), width), asked.params.get("sign"));
        }
        assertTrue(seen.size() == 3);
    }

    private static String hex(String algorithm, String text, int width) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
        // Signum 1 makes BigInteger treat the digest as unsigned. The width restores leading zeros
        // it would drop: an MD5 digest whose first byte is 0x00 prints as 30 digits bare and 32
        // when padded.
        return String.format("%0" + width + "x", new BigInteger(1, digest));
    }
}
