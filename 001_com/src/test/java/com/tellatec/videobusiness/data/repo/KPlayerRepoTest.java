/*
 * Starts a fresh test backend for each test and reads an interactive lesson through KPlayerRepo.
 * It then binds an answer with taskBind and checks both the nested model it parsed and the
 * requests the backend recorded. Both suspend calls are bridged from Java with runBlocking on the
 * IO dispatcher.
 */
package com.tellatec.videobusiness.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.data.model.KRootDataBean;
import com.tellatec.videobusiness.data.model.TaskBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import backend.Backend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** VIDEO-046: the interactive lesson is read from the backend and an answer is saved with taskBind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KPlayerRepoTest {
    /**
     * Owned by a single test: it is created in setUp and stopped in tearDown, so backend.last sees
     * only this test's requests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = VideoTestSupport.start();
    }

    @After
    public void tearDown() {
        VideoTestSupport.stop(backend);
    }

    @Test
    public void loadsTheLessonTasksAndBindsAnAnswer() throws Exception {
        // The "pre_" argument picks the endpoint, and the backend records the call as
        // /study/interactive/pre_video, which is checked below.
        KRootDataBean root = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                KPlayerRepo.INSTANCE.interactiveVideo("pre_", Collections.singletonMap("lesson_id", "9"), Dispatchers.getIO(), cont));

        // Walks the model tree: the first task, its first main video, that video's first action
        // and the resource's type-101 answers. An empty list would fail here with an index error
        // rather than an assertion.
        TaskBean task = root.taskBeans.get(0);
        assertEquals("task-9", task.id);
        assertEquals(backend.url() + "/media/default.mp4", task.videos.mainVideos.get(0).videoUrl);
        assertEquals("101", task.videos.mainVideos.get(0).actionBeans.get(0).type);
        assertEquals("o1", task.resource.type101Beans.get(0).rightAnswerId.get(0));
        assertEquals("9", backend.last("/study/interactive/pre_video").params.get("lesson_id"));

        // taskBind's result is not checked; its effect is read back from the backend's record.
        // With the empty last argument, the test expects no resource_id key in the request.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                KPlayerRepo.INSTANCE.taskBind("c1", "l1", "q1", "task1", "o1", "", Dispatchers.getIO(), cont));

        Backend.Received bind = backend.last("/study/taskBind");
        // The bind must be a POST, and the task id argument arrives under the excuse_id key.
        assertEquals("POST", bind.method);
        assertEquals("task1", bind.params.get("excuse_id"));
        assertEquals("o1", bind.params.get("option_id"));
        assertFalse(bind.params.containsKey("resource_id"));
    }
}
