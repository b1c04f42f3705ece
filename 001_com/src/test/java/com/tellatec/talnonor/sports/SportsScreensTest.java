/*
 * Drives the lesson's training-video part from a part click to the page that the click opens,
 * against a signed-in backend, and each test builds the started activity itself. clickPart hands
 * PartClickHelper a part of type 9 with id 73. Its readStatus picks the page: 3 opens the results
 * page and 2 opens the upload page. The results test checks the loaded share URL and that a share
 * asked through the page's web bridge writes a picture to the cache. The upload test goes from the
 * task's demand through picking, uploading and submitting a video, and ends on the results page.
 */
package com.tellatec.talnonor.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.sports.ui.TelveTixShareActivity;
import com.tellatec.talnonor.sports.ui.TelveTixUploadActivity;
import com.tellatec.talnonor.study.data.model.PartEntity;
import com.tellatec.talnonor.study.ui.PartClickHelper;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** STUDY-035/036: the lesson's training-video part, as the lesson player's part list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportsScreensTest {
    private Application app;
    /**
     * Kept from sign-in so the upload test can read back the requests the pages sent.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = SignedIn.as("t-36");
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks a part and returns the Intent that the click starts. Course 5, lesson 7 and part id
     * 73 come back in the share URL's query as course_id, lesson_id and lesson_task_id. Both
     * callbacks do nothing. The await blocks until some start is recorded, and
     * getNextStartedActivity then takes that start off the queue.
     */
    private Intent clickPart(int readStatus) throws Exception {
        PartEntity part = new PartEntity();
        part.type = 9;
        part.id = 73;
        // isLock is 1, yet the part still opens a page for both read statuses used below.
        part.isLock = 1;
        part.readStatus = readStatus;
        PartClickHelper.INSTANCE.handlePartClick(part, 5, 7, 2, (lesson, position) -> Unit.INSTANCE, (code, position) -> Unit.INSTANCE);
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** A finished training-video part opens its results page, which shares the page and its bottom bar as one image. */
    // COMMON-021: HybridWebView hosts the results page
    // STUDY-036: /study/trainingVideoAchievements and its shared picture.
    // STUDY-037: the route opens this built copy, whose page asks for the share through its Study bridge; the
    // older TelveTixShareActivity1 on the same route stays out (README).
    @Test
    public void finishedPartOpensTheResultsPageAndSharesIt() throws Exception {
        // readStatus 3, a finished part, leads to the results page.
        Intent intent = clickPart(3);
        assertEquals(TelveTixShareActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so the decor view can be searched for the WebView.
        TelveTixShareActivity page = Robolectric.buildActivity(TelveTixShareActivity.class, intent).setup().visible().get();
        // The query keeps this fixed order: course_id, lesson_id, lesson_task_id.
        assertEquals(UrlConfig.UrlConfigImpl.getShareUrl() + "?course_id=5&lesson_id=7&lesson_task_id=73",
                shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());

        File shot = new File(app.getCacheDir(), "dbj_webview_share_jietu.jpg");
        // Removes any picture left from an earlier run, so only this share can make the length
        // check pass.
        shot.delete();
        // A JS prompt is how the page's script reaches the Study bridge: a JSON message with
        // handler, action, callback and params, here shareType "0". The JsPromptResult ignores its
        // reply.
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, web.getUrl(),
                "{\"handler\":\"Study\",\"action\":\"shareChannel\",\"callbackFunction\":\"window.cb\","
                        + "\"callbackId\":\"1\",\"params\":{\"shareType\":\"0\"}}", "", new JsPromptResult(r -> { }));
        // Runs the main-thread work that falls due within 600 ms of looper time, so the share must
        // have written its picture by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // length() is 0 for a missing file, so this check also proves the file exists.
        assertTrue(shot.length() > 0);
    }

    /**
     * An unfinished training part opens the upload page with the task's demand and past videos; a
     * picked video is processed, uploaded with the server's signature and submitted, then the
     * results page follows.
     */
    // COMMON-042: TelveTixApi signature, submit and result
    // STUDY-035, STUDY-039: /study/trainingVideo over TelveTixUploadRepo (past videos, signature, submit).
    @Test
    public void unfinishedPartUploadsAPickedVideoThenOpensTheResults() throws Exception {
        // Granted up front, because the picking below answers no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // readStatus 2, an unfinished part, leads to the upload page.
        Intent intent = clickPart(2);
        assertEquals(TelveTixUploadActivity.class.getName(), intent.getComponent().getClassName());
        TelveTixUploadActivity page = Robolectric.buildActivity(TelveTixUploadActivity.class, intent).setup().get();
        TextView demand = page.findViewById(R.id.mTextViewHint);
        // The demand text comes from the server, so the wait ends once that text is on the view.
        PassServices.await(() -> "拍一段30秒的跳绳视频，注意动作完整".contentEquals(demand.getText()));
        // The past-videos request carries the part's id as lesson_task_id.
        assertEquals("73", backend.last("/study/get_submit_video").params.get("lesson_task_id"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mRlHistoryView1).getVisibility());
        // INVISIBLE rather than GONE, so the empty second history slot keeps its space.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mRlHistoryView2).getVisibility());

        // Tapping the cover starts the picker for a result. Its config parcel under "key" asks for
        // media type 1.
        page.findViewById(R.id.mImageViewVideo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1, ((component.imagepicker.model.PickerConfigBean) picker.intent.getParcelableExtra("key")).getMediaType());
        File video = new File(app.getCacheDir(), "rope.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The picked path must name a real, non-empty file. Its bytes here are an 8x8 PNG, not
            // video.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker's answer back as if it had returned: RESULT_OK, with the path in the
        // "returnData" string list.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("returnData", new ArrayList<>(List.of(video.getAbsolutePath()))));
        // Drops the starts recorded so far, so the await after submitting sees only the start that
        // the submission causes.
        shadowOf(app).clearNextStartedActivities();
        ImageView cover = page.findViewById(R.id.mImageViewVideo);
        // The cover counts as set once it holds a BitmapDrawable.
        PassServices.await(() -> cover.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mImageViewVideoDel).getVisibility());

        ((CommonHeaderView) page.findViewById(R.id.note_header_view)).tvRight.performClick();
        // The header's right button submits. The wait ends when the next page is started.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Backend.Received submitted = backend.last("/study/submit_video");
        assertEquals("73", submitted.params.get("lesson_task_id"));
        // The submitted file_id names the folder under files/vod that must now hold a copy of
        // rope.mp4 under its own name.
        assertTrue(new File(app.getFilesDir(), "vod/" + submitted.params.get("file_id") + "/rope.mp4").isFile());
        assertEquals(TelveTixShareActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The upload page closes itself after handing over to the results page.
        assertTrue(page.isFinishing());
    }
}
