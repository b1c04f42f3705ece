/*
 * Follows a lesson's note part from the click on its part entry through the note page, the photo
 * picker, the submit and the share page, all against the test backend. The part click must start
 * NoteUploadActivity, which requests the note info for the part's id. The first tap on the add
 * tile shows a guide video, whose "don't show again" box writes a preference. The picker result
 * then puts two photos into the grid. Submitting sends the text and one file id per photo,
 * finishes the page and starts the share page, whose header button reopens the note page with
 * fromType 1.
 */
package com.tellatec.talnonor.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.alibaba.fastjson.JSON;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.note.ui.NoteUploadActivity;
import com.tellatec.talnonor.note.ui.NoteUploadShareActivity;
import com.tellatec.talnonor.study.data.model.PartEntity;
import com.tellatec.talnonor.study.ui.PartClickHelper;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import component.imagepicker.ui.PickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** STUDY-030/031/034: the lesson's note part: write the note, add a photo, submit, then the note's share page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteScreensTest {

    // STUDY-030, STUDY-031, STUDY-034: note page, NoteRepo/NoteApi, share page.
    @Test
    public void notePartIsWrittenWithAPhotoSubmittedAndShared() throws Exception {
        // The backend records each request, so the params of the note-info and submit calls can be
        // read back later.
        Backend backend = SignedIn.as("t-30");
        Application app = RuntimeEnvironment.getApplication();
        // The camera and storage permissions are granted before anything opens, so the photo flow
        // runs with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PartEntity part = new PartEntity();
        // With these values, handlePartClick starts NoteUploadActivity. The id 72 returns as
        // lesson_task_id in the note-info request and in the share URL.
        part.type = 10;
        part.id = 72;
        part.isLock = 1;
        part.readStatus = 2;
        // The 5 and 7 reappear as course_id and lesson_id in the share page URL. Both callbacks do
        // nothing.
        PartClickHelper.INSTANCE.handlePartClick(part, 5, 7, 1, (lesson, position) -> Unit.INSTANCE, (code, position) -> Unit.INSTANCE);
        // The activity start may come later, so the test waits for it before taking the intent.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteUploadActivity.class.getName(), intent.getComponent().getClassName());

        NoteUploadActivity page = Robolectric.buildActivity(NoteUploadActivity.class, intent).setup().get();
        EditText text = page.findViewById(R.id.note_edit_text);
        TextView count = page.findViewById(R.id.note_tv_count);
        // Waits for both the counter's empty text and the view model's guide result, so the tile
        // click below finds the guide result loaded.
        PassServices.await(() -> "0/200".contentEquals(count.getText()) && page.getMViewModel().getGuideResult().getValue() != null);
        assertEquals("写下这节课你学到了什么", text.getHint().toString());
        assertEquals("72", backend.last("/study/note_info").params.get("lesson_task_id"));

        // The first photo brings the guide video; "don't show again", then on to the camera/album.
        RecyclerView grid = page.findViewById(R.id.note_recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        // While no photos are picked, position 0 is the add tile.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        View guide = page.findViewById(R.id.player_video_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        ((CheckBox) page.findViewById(R.id.cb_tip)).setChecked(true);
        page.findViewById(R.id.tv_goto_camera).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(app.getSharedPreferences("study_study_config", Context.MODE_PRIVATE).getBoolean("note_upload_video_guide", true));

        // The picker is started for a result, so its answer is delivered back to the page through
        // receiveResult with the same intent.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        // Two three-byte files are written to the cache dir, and only their paths go back under
        // returnData.
        for (String name : List.of("note-photo.jpg", "note-photo2.jpg")) {
            File photo = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[] {1, 2, 3});
            }
            picked.add(photo.getAbsolutePath());
        }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("returnData", picked));
        // Clears every start recorded so far, so the next peek sees only the start that follows
        // the submit.
        shadowOf(app).clearNextStartedActivities();
        // The uploaded photos go before the add tile (up to 3 photos).
        PassServices.await(() -> grid.getAdapter().getItemCount() == 3);

        text.setText("今天学会了看钟表");
        ((CommonHeaderView) page.findViewById(R.id.note_header_view)).tvRight.performClick();
        // Waiting for the next started activity also waits out the uploads and the submit request.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Backend.Received submitted = backend.last("/study/note_submit");
        assertEquals("今天学会了看钟表", submitted.params.get("substance"));
        // Each photo under the file id the upload answered for it.
        List<String> ids = JSON.parseArray(submitted.params.get("picture_ids"), String.class);
        // Two photos give two ids, and distinct ids show that each photo got its own upload
        // answer.
        assertEquals(2, ids.size());
        assertNotEquals(ids.get(0), ids.get(1));
        assertTrue(page.isFinishing());

        // With AI comments on, the note's share page follows.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(NoteUploadShareActivity.class.getName(), share.getComponent().getClassName());
        NoteUploadShareActivity sharePage = Robolectric.buildActivity(NoteUploadShareActivity.class, share).setup().get();
        // The share page loads the configured note share URL, with the course, lesson and task ids
        // from the part click as query params.
        assertEquals(UrlConfig.UrlConfigImpl.getNoteShareUrl() + "?course_id=5&lesson_id=7&lesson_task_id=72",
                shadowOf(NormalWebActivityTest.findWebView(sharePage.getWindow().getDecorView())).getLastLoadedUrl());
        // "重新上传" opens the note again, marked as coming from the share page.
        ((CommonHeaderView) sharePage.findViewById(R.id.note_header_view)).tvRight.performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // fromType 1 marks the reopened note page as coming from the share page.
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("fromType", 0));
    }
}
