package component.imageselect.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import backend.TestBackend;
import component.event.EventDispatcher;
import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.data.net.RestApiImpl;
import component.imageselect.upload.data.repository.BatchUploadRepostory;
import component.imageselect.upload.data.repository.source.BatchUploadCloudDataSource;
import component.imageselect.upload.domain.UploadBatchUploadResult;
import component.imageselect.upload.panel.UploadBatchUploadView;
import component.imageselect.upload.presentation.presenter.BatchUploadPresenter;
import component.net.request.Mapper;
import component.struct.executor.UseCaseHandler;

/**
 * The batch image upload as its presenter runs it: UseCaseHandler's scheduler runs the use case,
 * the repository's cloud source posts the images through RestApiImpl, and the answer comes back to
 * the view on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchUploadPresenterTest {
    private static final String PATH = "/naapi/thirdparty/qiniu/batchupload";
    private Backend backend;

    @After
    public void answerTheUploadAgain() throws Exception {
        try (InputStreamReader in = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("backend/common.json"), StandardCharsets.UTF_8)) {
            backend.answer(PATH, JsonParser.parseReader(in).getAsJsonObject().get(PATH).toString());
        }
    }

    // COMMON-070: batch image upload, presenter -> UseCaseHandler -> use case -> repository ->
    // RestApiImpl (no caller in the tree); a 401/403 answer goes out as event 24 instead
    @Test
    public void aBatchUploadPostsTheImagesAndHandsOnTheResult() throws Exception {
        backend = TestBackend.start();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note-70.jpg");
        Files.write(image.toPath(), "jpeg-70".getBytes());
        List<Object> results = new ArrayList<>();
        UploadBatchUploadView view = new UploadBatchUploadView() {
            @Override
            public void batchUploadSuccess(BatchUploadEntity entity) {
                results.add(entity);
            }

            @Override
            public void batchUploadFail(String msg) {
                results.add(msg);
            }
        };
        BatchUploadPresenter presenter = new BatchUploadPresenter(view, UseCaseHandler.getInstance(),
                new UploadBatchUploadResult(new BatchUploadRepostory(new BatchUploadCloudDataSource(new RestApiImpl()))));
        List<Mapper<String, String, String>> images = Collections.singletonList(new Mapper<>("file", "image/jpeg", image.getPath()));
        int from = backend.received().size();

        presenter.batchUpload(images, "1");
        TestBackend.idleUntil(() -> !results.isEmpty());
        assertEquals(200, ((BatchUploadEntity) results.get(0)).getCode());
        Backend.Received sent = backend.received().stream().skip(from)
                .filter(r -> r.path.equals(PATH)).findFirst().orElse(null);
        assertTrue(sent.body, sent.body.contains("name=\"file\"; filename=\"note-70.jpg\"")
                && sent.body.contains("jpeg-70") && sent.body.contains("name=\"is_censor\""));

        // Signed out: the answer's 401 goes to the app as event 24, the view hears nothing.
        backend.answer(PATH, "{\"code\":401,\"tips\":\"请重新登录\"}");
        List<EventMessage> events = new ArrayList<>();
        EventListener2 listener = events::add;
        EventDispatcher.getInstance().register(24, listener);
        try {
            presenter.batchUpload(images, null);
            TestBackend.idleUntil(() -> !events.isEmpty());
        } finally {
            EventDispatcher.getInstance().unregister(24, listener);
        }
        assertEquals(1, events.size());
        // Any other refusal reaches the view, with a message where the server gave none.
        backend.answer(PATH, "{\"code\":500}");
        presenter.batchUpload(images, null);
        TestBackend.idleUntil(() -> results.size() > 1);
        assertEquals(2, results.size());
        assertEquals("服务器异常，请稍后重试", results.get(1));
    }
}
