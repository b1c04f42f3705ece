/*
 * Robolectric tests of file upload against a signed-out TestBackend. The upload helper runs
 * FileUploadManager's flow with a TencentCosUploadService to completion inside runBlocking and
 * collects every UploadState it emits; the keys helper runs MediaUploadManager's key request the
 * same way. Tests that change the sts answer put STS back in finally, because the backend and its
 * answers outlive each test. Uploaded bytes end up under the files dir at
 * cos/region/bucket/fileId, taken from the keys answer.
 */
package com.tellatec.fileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tellatec.fileupload.data.model.UploadState;
import com.tellatec.fileupload.service.impl.TencentCosUploadService;
import com.tellatec.manager.MediaUploadManager;
import com.tellatec.upload.data.model.CosStsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppHolder;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * File upload (SHELL-034): the manager fetches the COS config and temporary keys from the backend,
 * then the COS service uploads the file with them, reporting progress and the stored file id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUploadManagerTest {
    /** The keys that stubs/src/main/resources/backend/shell.json answers, put back after a test changes them. */
    private static final String STS = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"SessionToken\":\"session-token\","
            + "\"StartTime\":1767225600,\"Bucket\":\"uploads-1250000000\",\"Region\":\"ap-local\","
            + "\"TmpSecretId\":\"tmp-secret-id\",\"TmpSecretKey\":\"tmp-secret-key\",\"ExpiredTime\":4102444800}}";
    private Application app;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppHolder gets the application before the backend starts and the Router is initialised.
        AppHolder.getInstance().app = app;
        backend = TestBackend.startSignedOut();
        Router.init(app);
    }

    /**
     * The raw Continuation cast lets this Java lambda hand runBlocking's continuation to the
     * Kotlin suspend call.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<UploadState> upload(File file, String type) throws Exception {
        FileUploadManager manager = new FileUploadManager(new TencentCosUploadService(app));
        List<UploadState> states = new ArrayList<>();
        // runBlocking returns only after the flow completes; toList appends every emitted state to
        // states in order.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(manager.uploadFile(file, type, "homework", null), states, (Continuation) cont));
        return states;
    }

    /**
     * Writes size zero bytes into the cache dir, replacing any file of that name.
     */
    private File file(String name, int size) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    // COMMON-044: UploadApi2 COS config and keys; COMMON-069: AudioUploader
    @Test
    public void uploadsWithTheBackendsKeysAndReportsProgressThenTheFileId() throws Exception {
        // 150,000 bytes of type "image"; the stored copy must match that size.
        List<UploadState> states = upload(file("note.jpg", 150_000), "image");

        // The flow opens with GettingCredential and ends with Success, just after a Progress of
        // 100.
        assertEquals(UploadState.GettingCredential.INSTANCE, states.get(0));
        UploadState.Progress last = (UploadState.Progress) states.get(states.size() - 2);
        assertEquals(100, last.getProgress());
        String fileId = ((UploadState.Success) states.get(states.size() - 1)).getFileId();
        assertTrue(fileId, fileId.startsWith("app/") && fileId.endsWith("note.jpg"));
        // Region "ap-local" and bucket "uploads-1250000000" come from the keys answer, so the
        // stored path below depends on them.
        File stored = new File(app.getFilesDir(), "cos/ap-local/uploads-1250000000/" + fileId);
        assertEquals(150_000, Files.size(stored.toPath()));
        Backend.Received sts = backend.last("/course/v1/common/cos/sts");
        // The sts request asks for the same bucket and the "app/" path that prefixes the file id.
        assertEquals("uploads-1250000000", sts.params.get("bucket"));
        assertEquals("app/", sts.params.get("path"));
        assertEquals("image", backend.last("/course/v1/common/cos/config").params.get("file_type"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<String, CosStsBean> keys(String type) throws Exception {
        return (Map<String, CosStsBean>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MediaUploadManager.Companion.getInstance().getRequestCosInfoData(type, "default", null, (Continuation) cont));
    }

    // COMMON-044: a failed keys request leaves the caller no older keys for that type
    @Test
    public void aFailedKeysRequestLeavesNoOlderKeys() throws Exception {
        // With the stub's normal answer the image keys are present.
        assertNotNull(keys("image").get("image"));
        // A code 500 answer; the same lookup must then yield null, not the keys fetched a moment
        // ago.
        backend.answer("/course/v1/common/cos/sts", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        try {
            assertNull(keys("image").get("image"));
        } finally {
            backend.answer("/course/v1/common/cos/sts", STS);
        }
    }

    @Test
    public void missingFileAndExpiredKeysEndInAnError() throws Exception {
        // A missing file yields a single Error naming the file, with no credential step before it.
        List<UploadState> missing = upload(new File(app.getCacheDir(), "gone.mp3"), "audio");
        assertEquals(1, missing.size());
        assertTrue(((UploadState.Error) missing.get(0)).getError().contains("gone.mp3"));

        // Keys with StartTime 1000 and ExpiredTime 2000, which the test treats as expired.
        backend.answer("/course/v1/common/cos/sts", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"Bucket\":\"b\","
                + "\"Region\":\"ap-local\",\"TmpSecretId\":\"id\",\"TmpSecretKey\":\"key\",\"StartTime\":1000,\"ExpiredTime\":2000}}");
        try {
            List<UploadState> expired = upload(file("take.mp3", 10), "video");
            UploadState end = expired.get(expired.size() - 1);
            // The final state is printed as the failure message if it is not an Error; the error
            // must mention 403.
            assertTrue(String.valueOf(end), end instanceof UploadState.Error);
            assertTrue(((UploadState.Error) end).getError().contains("403"));
        } finally {
            backend.answer("/course/v1/common/cos/sts", STS);
        }
    }
}
