package com.tellatec.webservice.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.webkit.ValueCallback;

import backend.Backend;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.webservice.net.model.BridgeMessage;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import web.bridge.JsBridge;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The H5 request proxy (ACCOUNT-068): a page's GET or POST goes out through the app with the
 * page's headers, and the backend's answer comes back to the page as status, text and data; a
 * page's speech to text (ACCOUNT-069) answers the text heard in the audio it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebNetViewModelTest {
    private Backend backend;
    private final List<String> answers = new ArrayList<>();
    private final ResponseCallback heard = new ResponseCallback() {
        @Override
        public void onResult(String text, String result) {
            answers.add("text " + text);
        }

        @Override
        public void onError(int code, String message) {
            answers.add(code + " " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = PassServices.backend();
        PassServices.start(RuntimeEnvironment.getApplication());
    }

    private JSONObject answer() throws InterruptedException {
        PassServices.await(() -> !answers.isEmpty());
        return JSON.parseObject(answers.get(0));
    }

    @Test
    public void pageGetReturnsTheBackendAnswer() throws Exception {
        backend.answer("/h5/proxy/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"items\":[1,2]}}");
        new WebNetViewModel().getGet("/h5/proxy/list", Map.of("X-Page", "p1"), r -> {
            answers.add(r);
            return Unit.INSTANCE;
        });
        JSONObject result = answer();
        assertEquals(1, result.getIntValue("status"));
        assertEquals("[1,2]", result.getJSONObject("data").getJSONObject("data").getJSONArray("items").toJSONString());
        assertEquals("p1", backend.last("/h5/proxy/list").header("X-Page"));
    }

    @Test
    public void pagePostSendsItsFormAndAFailedRequestAnswersFail() throws Exception {
        backend.answer("/h5/proxy/save", 500, "down");
        JSONObject data = new JSONObject();
        data.put("name", "小禾");
        new WebNetViewModel().sendPostRequest("/h5/proxy/save", Map.of(), data, r -> {
            answers.add(r);
            return Unit.INSTANCE;
        });
        JSONObject result = answer();
        assertEquals("小禾", backend.last("/h5/proxy/save").params.get("name"));
        assertEquals(0, result.getIntValue("status"));
        assertEquals("fail", result.getString("statusText"));
    }

    // COMMON-069: a picked file whose name holds a quote reaches the page's status hook as its whole JSON
    @Test
    public void aPickedFileNamedWithAQuoteReachesThePageWhole() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "it's.jpg");
        Files.write(file.toPath(), new byte[2048]);
        List<String> statuses = new ArrayList<>();
        JsBridge page = new JsBridge() {
            @Override public void onExecuteCommand(String cmd, BridgeMessage msg, JSONObject extra) {}
            @Override public void onJsCallback(String callbackFunction, String callbackId, String response) {}
            @Override public void callJsEventDispatch(String event, String param) {}
            @Override public void callJavascript(String script, ValueCallback<String> callback) {
                // the argument read as the page's script reads a quoted string
                String literal = script.substring("javascript:onFileStatusChange(".length(), script.length() - 2);
                statuses.add(JSON.parseObject((String) JSON.parse(literal)).getString("filePath"));
            }
        };
        new WebNetViewModel().mediaPickerSelect(List.of(file.getPath()), page,
                new com.sydetra.component.web.bridge.BridgeMessage("Media", "pick", null, null, null), 60, "image");
        PassServices.await(() -> statuses.size() > 1);
        assertEquals(file.getAbsolutePath(), statuses.get(statuses.size() - 1));
    }

    // ACCOUNT-069: a page's startASR gets the speech keys as the app's recognisers do, sets the file
    // recogniser up with them, downloads the audio and hands the page the text heard in it
    @Test
    public void speechToTextDownloadsTheAudioAndAnswersTheHeardText() throws Exception {
        backend.answerFile("/audio/asr-69.mp3", new byte[]{1, 2, 3, 4});
        String url = backend.url() + "/audio/asr-69.mp3";
        int from = backend.received().size();
        QCloudFlashRecognizer.hear("今天天气很好");
        new WebNetViewModel().startASR(url, heard);
        PassServices.await(() -> !answers.isEmpty());
        assertEquals("text 今天天气很好", answers.get(0));
        assertEquals("3", SignedIn.since(backend, from, "/common/tencent/getSignature").params.get("purpose"));
        assertNotNull(SignedIn.since(backend, from, "/audio/asr-69.mp3"));
    }

    // ACCOUNT-069: speech keys that decrypt to nothing answer the page the recogniser's failure
    @Test
    public void speechToTextWithKeysThatDecryptToNothingAnswersTheFailure() throws Exception {
        backend.answer("/common/tencent/getSignature", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"timestamp\":1700000000,\"signature\":\"\"}}");
        try {
            new WebNetViewModel().startASR(backend.url() + "/audio/asr-69.mp3", heard);
            PassServices.await(() -> !answers.isEmpty());
            assertEquals("1000 语音转文字失败", answers.get(0));
        } finally {
            // The stand-in's own keys again (a set answer stands in for them until cleared).
            backend.answer("/common/tencent/getSignature", (String) null);
        }
    }
}
