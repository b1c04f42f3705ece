package component.imageselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.event.EventListener2;
import app.event.EventMessage;
import component.event.EventDispatcher;
import component.imageselect.matisse.internal.ui.widget.NewNoteSaveImageDialog;

/** Confirming the save dialog closes it, calls its listener and sends the UPLOAD event (-202). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewNoteSaveImageDialogTest {

    // COMMON-008, COMMON-009: NewNoteSaveImageDialog on its DDialog base
    @Test
    public void confirmSendsTheUploadEventAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<EventMessage> events = new ArrayList<>();
        EventListener2 listener = events::add;
        EventDispatcher.getInstance().register(-202, listener);
        boolean[] confirmed = {false};

        NewNoteSaveImageDialog dialog = new NewNoteSaveImageDialog(activity);
        dialog.setConfirmListener(() -> confirmed[0] = true);
        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.cancel_text).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(events.isEmpty());

        dialog.show();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.confirm_text).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);
        assertEquals(1, events.size());
        assertEquals("UPLOAD", events.get(0).getData());
        EventDispatcher.getInstance().unregister(-202, listener);
    }
}
