/*
 * Opens the hybrid web page through the router with storage and camera granted, then calls the web
 * view's WebChromeClient.onShowFileChooser with a callback that records what the page is given.
 * The client starts PickerActivity for a result. The test answers that request itself, either with
 * a picked path under returnData or with RESULT_CANCELED, and checks the Uri the callback
 * received. Both tests repeat the whole setup because Robolectric gives each test a fresh
 * Application.
 */
package app.web.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.router.Router;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import component.imagepicker.ui.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * COMMON-022: a hybrid page's file input (onShowFileChooser), with storage and camera allowed,
 * opens the image picker; the picked picture goes back to the page as a file Uri.
 */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {

    // COMMON-022: FileChooserWebChromeClient; COMMON-082: PermissionHelper builds the storage and camera request
    @Test
    public void aPagesFileInputGetsThePictureChosenInThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PassServices.start brings up the services the page uses. pointRouterAt makes ARouter
        // start activities on this Application, so getNextStartedActivity on it finds the page's
        // intent.
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        // The permissions are already held, so the permission step has nothing to ask for and can
        // go on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Router.getInstance().build("/web/hybrid").withString("url", "https://h5.example/note").navigation(app);
        // Under Robolectric, navigation only records the start intent, so the activity is built
        // from that intent here and taken to resumed.
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());

        Uri[][] chosen = new Uri[1][];
        // onShowFileChooser returns true when the client takes the request and will answer the
        // callback. The FileChooserParams argument is null in this test.
        assertTrue(((WebChromeClient) shadowOf(web).getWebChromeClient()).onShowFileChooser(web, uris -> chosen[0] = uris, null));
        // The picker is started from work on the main looper, so the looper is idled until a
        // for-result start shows up.
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("returnData", new ArrayList<>(Arrays.asList("/sdcard/DCIM/note.jpg"))));
        assertNotNull(chosen[0]);
        assertEquals(Uri.parse("file:///sdcard/DCIM/note.jpg"), chosen[0][0]);
    }

    // COMMON-022: backing out of the picker answers the page's file input with no file
    @Test
    public void backingOutOfThePickerAnswersThePageWithNoFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Router.getInstance().build("/web/hybrid").withString("url", "https://h5.example/note").navigation(app);
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());

        // answered tells a callback called with null apart from one never called, which chosen
        // alone cannot do.
        boolean[] answered = new boolean[1];
        Uri[][] chosen = new Uri[1][];
        ((WebChromeClient) shadowOf(web).getWebChromeClient()).onShowFileChooser(web, uris -> {
            answered[0] = true;
            chosen[0] = uris;
        }, null);
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();

        // A canceled result with no data intent must still reach the callback, and it passes null.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(chosen[0]);
    }
}
