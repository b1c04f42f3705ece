package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.mingxi.data.model.InteractionVideo;
import com.tellatec.talnonor.mingxi.data.model.VideoInfo;
import com.tellatec.talnonor.mingxi.data.repo.MxVideoRepository;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * STUDY-071: the teacher's main and branch videos are downloaded into folders named by their MD5,
 * where the lesson then finds each branch by its MD5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxVideoRepositoryTest {
    @Test
    public void teacherVideosLandUnderTheirMd5AndAreFoundByIt() throws Exception {
        // The backend's url() is the base of both video URLs, and its last() later shows which
        // paths were requested.
        Backend backend = SignedIn.as("t-7");
        // utilcodex\'s own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mingxi");
        // The repository takes the root as a supplier, so every path it builds sits under
        // files/mingxi.
        MxVideoRepository repo = new MxVideoRepository(root::getAbsolutePath);
        VideoInfo info = new VideoInfo();
        info.setVideoMd5("m1");
        info.setVideoUrl(backend.url() + "/mx/teacher.mp4");
        InteractionVideo branch = new InteractionVideo();
        // The branch MD5 is the key both for the folder the file lands in and for the getVideoPath
        // lookup below.
        branch.setMd5("b1");
        branch.setUrl(backend.url() + "/mx/branch1.mp4");
        info.setInteractionVideos(Collections.singletonList(branch));

        // downloadTeacherVideos returns kotlin.Result, so its JVM name carries a suffix.
        Method download = Arrays.stream(MxVideoRepository.class.getMethods())
                .filter(m -> m.getName().startsWith("downloadTeacherVideos")).findFirst().get();
        // runBlocking blocks the thread it runs on, so it runs on a pool thread through
        // supplyAsync. The continuation c goes last in the reflected call, where the suspend
        // function's hidden continuation parameter sits.
        CompletableFuture<Object> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
                    try {
                        // The Function0 argument is a callback that does nothing and returns Unit.
                        return download.invoke(repo, info, (Function0<Unit>) () -> Unit.INSTANCE, c);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // isDone becomes true on success or on an exception. The future is never read, so a failed
        // download shows up only as the missing branch request checked next.
        PassServices.await(done::isDone);
        assertTrue(backend.last("/mx/branch1.mp4") != null);

        String path = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.getVideoPath("b1", c));
        // Worked example: MD5 "b1" with a URL that ends in branch1.mp4 gives
        // root/video/b1/branch1.mp4, so the file keeps the name that ends its URL.
        assertEquals(new File(root, "video/b1/branch1.mp4").getAbsolutePath(), path);
        // "none" was never downloaded, so the lookup returns null instead of a path.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.getVideoPath("none", c)));
    }
}
