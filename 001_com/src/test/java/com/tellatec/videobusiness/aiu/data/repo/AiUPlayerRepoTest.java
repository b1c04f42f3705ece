/*
 * Calls AiUPlayerRepo's two suspend reads against the signed-out test backend, blocking on each,
 * and checks the parsed lesson video, its action config and the lesson's timed messages. The
 * resource id from the first answer, r-t33, keys the second request. The second action's content
 * is itself JSON, parsed again into OptionListBean.
 */
package com.tellatec.videobusiness.aiu.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp;
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean;
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean;
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import backend.Backend;
import backend.TestBackend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** VIDEO-047: the AIU lesson video and its timed actions are read from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiUPlayerRepoTest {

    // COMMON-024: AiStudyApi
    @Test
    public void readsTheLessonVideoAndItsClassExercise() throws Exception {
        // The backend's url is prefixed to the media paths it answers with, so the expected URLs
        // below are built from backend.url().
        Backend backend = TestBackend.startSignedOut(org.robolectric.RuntimeEnvironment.getApplication());

        // From Java a suspend function takes the continuation as its last argument; runBlocking
        // holds the test thread until the IO-dispatched read returns.
        AiLessonVideoResp lesson = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AiUPlayerRepo.INSTANCE.aiLessonVideo("l3", "t33", Dispatchers.getIO(), cont));
        assertEquals(backend.url() + "/media/aiu.mp4", lesson.video.video_url);
        assertEquals("t33", lesson.video.lesson_task_id);
        assertEquals("r-t33", lesson.video.lesson_task_resource_id);
        assertEquals(backend.url() + "/media/tip.mp4", lesson.actionConfig.tip_video_url);

        AiMsgListBean messages = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AiUPlayerRepo.INSTANCE.getMsgBeans(Collections.singletonMap("lesson_task_resource_id", "r-t33"), Dispatchers.getIO(), cont));
        // Index 1 is the second timed action, the class exercise.
        ActionListBean exercise = messages.action.get(1);
        assertEquals(ActionListBean.AI_CLASS_MSG, exercise.type);
        assertEquals(37, exercise.end_time);
        assertTrue(exercise.isAnimation());

        // The exercise's content is a JSON string, so it is parsed a second time into its options.
        OptionListBean options = JSON.parseObject(exercise.content, OptionListBean.class);
        assertEquals("k-r-t33", options.ks_id);
        assertTrue(options.isExistDefaultVideoUrl());
        assertTrue(options.option_list.get(0).is_right);
        assertFalse(options.option_list.get(1).is_right);
        assertEquals(backend.url() + "/media/wrong.mp4", options.option_list.get(1).video_url);
        // Although isExistDefaultVideoUrl returns true above, serializing the options back must
        // not write an existDefaultVideoUrl key.
        assertFalse(JSON.toJSONString(options).contains("existDefaultVideoUrl"));
    }
}
