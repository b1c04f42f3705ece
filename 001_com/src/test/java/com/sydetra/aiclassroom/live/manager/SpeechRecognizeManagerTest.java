package com.sydetra.aiclassroom.live.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.Backend;

import com.sydetra.aiclassroom.SignedInClassroom;
import com.sydetra.aiclassroom.live.im.LiveImViewModel;
import com.sydetra.aiclassroom.log.LogReport;
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback;
import com.tellatec.passservice.PassServices;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import producer.AsyncProducerClient;

/**
 * CLASSROOM-053: a chat voice message turned into text. The chat, as it joins, has the classroom's
 * speech keys checked (LiveImViewModel.getTXSecretKey: fetched from /live/v1/tencent/getSignature,
 * purpose 3, and decrypted, or kept while valid) and the flash recognizer set up with them; a voice
 * message's file (voiceRecognize) is recognized and the heard text handed to the chat's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechRecognizeManagerTest {

    @Test
    public void aVoiceMessageIsRecognizedWithTheFetchedKeys() throws Exception {
        SignedInClassroom.start();
        Application app = RuntimeEnvironment.getApplication();
        File voice = new File(app.getCacheDir(), "voice-53.aac");
        Files.write(voice.toPath(), new byte[] {1, 2, 3, 4});
        List<String> heard = new CopyOnWriteArrayList<>();
        SpeechRecognizeManager.Companion.getInstance().setCallback(new RecognizeResultCallback() {
            @Override
            public void onSuccess(String resultText, String result, String filePath) {
                heard.add(resultText + " " + filePath);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String result, String filePath) {
                heard.add(errorCode + " " + errorMsg);
            }
        });
        try {
            QCloudFlashRecognizer.hear("老师好");
            LiveImViewModel chat = new LiveImViewModel();
            chat.getTXSecretKey();
            chat.voiceRecognize(voice.getPath());
            PassServices.await(() -> !heard.isEmpty());
            assertEquals(Collections.singletonList("老师好 " + voice.getPath()), heard);
        } finally {
            SpeechRecognizeManager.Companion.getInstance().setCallback(null);
        }
    }

    // A chat's manager that has no keys yet is refused them: the waiting voice message's failure
    // reaches the chat's callback.
    @Test
    public void aVoiceMessageWhoseKeysAreRefusedIsToldItFailed() throws Exception {
        Backend backend = SignedInClassroom.start();
        // The classroom's log keys come from the same endpoint: they are in before it refuses.
        LogReport.getInstance().report("info", "", "", "voice-53b keys");
        PassServices.await(() -> AsyncProducerClient.stored("YOUR_CLASSROOM_TOPIC_ID").stream()
                .anyMatch(i -> String.valueOf(i.get("detail")).contains("voice-53b keys")));
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice-53b.aac");
        Files.write(voice.toPath(), new byte[] {1, 2, 3, 4});
        List<String> heard = new CopyOnWriteArrayList<>();
        SpeechRecognizeManager manager = new SpeechRecognizeManager();
        manager.setCallback(new RecognizeResultCallback() {
            @Override
            public void onSuccess(String resultText, String result, String filePath) {
                heard.add(resultText + " " + filePath);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String result, String filePath) {
                heard.add(errorCode + " " + errorMsg + " " + filePath);
            }
        });
        backend.answer("/live/v1/tencent/getSignature", "{\"code\":500,\"msg\":\"签名服务繁忙\",\"data\":null}");
        try {
            manager.recognizeFile(voice.getPath());
            PassServices.await(() -> !heard.isEmpty());
            assertEquals(Collections.singletonList("500 签名服务繁忙 " + voice.getPath()), heard);
        } finally {
            backend.answer("/live/v1/tencent/getSignature", (String) null);
        }
    }
}
