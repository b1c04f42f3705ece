package component.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker2.PickerSelection;
import backend.TestBackend;
import component.imagepicker.model.PickerConfigBean;
import component.imagepicker.model.PickerFileItem;
import component.imagepicker.ui.PickerActivity;
import component.imagepicker.ui.PickerPreviewActivity;
import component.imagepicker.ui.PreviewItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.AppHolder;

/**
 * The image picker (COMMON-001..003), as PickerContract opens it: it lists the gallery's pictures
 * from MediaStore, a tapped picture opens the preview on its page (PreviewItemFragment), and the
 * picture ticked there in original size is returned to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /** The gallery: two pictures in one album, as MediaStore answers the picker's query. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(row(projection, 1, "sea.jpg", "/sdcard/DCIM/Camera/sea.jpg"));
            rows.addRow(row(projection, 2, "hill.jpg", "/sdcard/DCIM/Camera/hill.jpg"));
            return rows;
        }

        private static Object[] row(String[] projection, long id, String name, String path) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = id; break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[i] = name; break;
                    case MediaStore.Images.Media.DATA: row[i] = path; break;
                    case MediaStore.Images.Media.SIZE: row[i] = 2048L; break;
                    case MediaStore.Images.Media.DATE_ADDED: row[i] = 1700000000L - id; break;
                    case MediaStore.Images.Media.BUCKET_ID: row[i] = "cam"; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    default: row[i] = null;
                }
            }
            return row;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // COMMON-001, COMMON-002, COMMON-003: picker, its preview activity and preview page
    @Test
    public void aPictureTickedInThePreviewIsReturnedInOriginalSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Robolectric.setupContentProvider(Gallery.class, "media");
        Intent open = new PickerContract().createIntent(app, new PickerConfigBean(0, 2, 0, 1));
        ActivityController<PickerActivity> controller = Robolectric.buildActivity(PickerActivity.class, open).setup();
        PickerActivity picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(PickerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        PickerPreviewActivity page = Robolectric.buildActivity(PickerPreviewActivity.class, preview).setup().get();
        TestBackend.idleUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        Fragment shown = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof PreviewItemFragment);

        page.findViewById(R.id.checkView).performClick();
        page.findViewById(R.id.mRlOriginalPicView).performClick();
        page.findViewById(R.id.mTvUsePic).performClick();
        assertTrue(page.isFinishing());
        shadowOf(picker).receiveResult(preview, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/hill.jpg"),
                new PickerContract().parseResult(Activity.RESULT_OK, shadowOf(picker).getResultIntent()));
    }

    // COMMON-002: with one picture allowed, the picture ticked in the preview can be unticked again
    @Test
    public void thePictureTickedAtTheLimitCanBeUnticked() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        PickerFileItem picture = new PickerFileItem();
        picture.setFilePath("/sdcard/DCIM/Camera/sea.jpg");
        PickerSelection.Companion.setImages(new ArrayList<>(Arrays.asList(picture)));
        PickerSelection.Companion.setVideos(new ArrayList<>());
        Bundle bundle = new Bundle();
        bundle.putInt("selectMax", 1);
        bundle.putInt("position", 0);
        bundle.putInt("type", 0);
        Intent open = new Intent(app, PickerPreviewActivity.class).putExtra("bundle", bundle);
        PickerPreviewActivity page = Robolectric.buildActivity(PickerPreviewActivity.class, open).setup().get();

        View check = page.findViewById(R.id.checkView);
        check.performClick();
        assertTrue(picture.isSelect());
        assertTrue(check.isEnabled());
    }
}
