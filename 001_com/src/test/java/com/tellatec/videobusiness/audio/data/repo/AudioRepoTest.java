/*
 * Calls AudioRepo's two suspend functions from Java against one signed-out test backend, first
 * reading an audio lesson and then submitting a recording, and checks both the parsed response
 * fields and the request the backend recorded. Each call is bridged with runBlocking, so the test
 * thread waits for the IO work to finish before asserting.
 */
package com.tellatec.videobusiness.audio.data.repo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tellatec.videobusiness.audio.data.model.AudioInfoResp;
import com.tellatec.videobusiness.audio.data.model.AudioUploadSubmitResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import backend.Backend;
import backend.TestBackend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** VIDEO-048: the audio lesson is read from the backend and a recording is submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRepoTest {

    // COMMON-026: AudioApi
    @Test
    public void readsTheLessonAndSubmitsTheRecording() throws Exception {
        // The expected values below come from the backend's canned answers, which echo the ids
        // sent: l3 gives "Lesson l3" and t33 gives "tr-t33".
        Backend backend = TestBackend.startSignedOut(RuntimeEnvironment.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("lesson_id", "l3");
        params.put("lesson_task_id", "t33");

        // runBlocking hands the lambda a continuation, which lets Java call the suspend function.
        // The IO dispatcher is passed in as the context for the request.
        AudioInfoResp info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AudioRepo.INSTANCE.getAudioInfo(params, Dispatchers.getIO(), cont));
        assertEquals("Lesson l3", info.lessonName);
        assertEquals("tr-t33", info.resourceInfo.taskResourceId);
        assertEquals(2, info.imageList.size());
        // The lyrics URL is built on the backend's own address, so it is compared against
        // backend.url() rather than a fixed host.
        assertEquals(backend.url() + "/media/spring.lrc", info.resourceInfo.lrcUrl);
        assertEquals(12000, info.resourceInfo.lastTime);

        AudioUploadSubmitResp submit = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AudioRepo.INSTANCE.submitAudioUploadParam(Collections.singletonMap("file_id", "f1"), Dispatchers.getIO(), cont));
        assertEquals(200, submit.code);
        // backend.last returns the most recent request to that path, which shows that the map's
        // file_id reached the request parameters.
        assertEquals("f1", backend.last("/study/submitFollowUpAudio").params.get("file_id"));
    }
}
