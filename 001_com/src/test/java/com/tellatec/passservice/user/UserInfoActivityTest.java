/*
 * Signs a phone account in, opens its profile editor through the /pass/edit route, and drives the
 * editor's rows and grade picker by hand. The first save, with empty fields, must only toast; the
 * second, after the name, birthday and grade are filled, must reach the shared test backend. Row
 * positions 3, 4 and 6 are the real name, grade and birthday rows that the assertions rely on.
 */
package com.tellatec.passservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import backend.Backend;
import com.google.gson.JsonObject;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.R;
import com.tellatec.passservice.user.ui.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen (ACCOUNT-017) as the "mine" tab opens it, /pass/edit, after a sign-in: it
 * shows the profile the login stored, empty where the account has none, refuses to save while a
 * field is empty, and saves the edited profile, its grade picked from the bottom list, to the
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoActivityTest {

    @Test
    public void theEditedProfileIsSavedOnlyWhenComplete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = PassServices.backend();
        PassServices.signIn(app, "13100000000", "abc11111");
        // Sign-in may itself start activities, so they are dropped here; otherwise
        // getNextStartedActivity below could return one of them instead of the route's.
        shadowOf(app).clearNextStartedActivities();

        // Under Robolectric the route only records the started Intent, so the screen is built from
        // that Intent and keeps any extras the route put on it.
        Router.getInstance().build("/pass/edit").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
        RecyclerView rows = screen.findViewById(R.id.user_recycler_view);
        // A RecyclerView binds view holders only during layout, and
        // findViewHolderForAdapterPosition returns only bound holders; the 4000-pixel height lets
        // every row, up to position 6, be bound at once.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // Runs work posted to the main looper, such as adapter updates, before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The account has no real name or birthday yet: their rows are empty.
        assertEquals("", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.user_item_edit_value)).getText().toString());
        assertEquals("", ((TextView) rows.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.user_item_select_value)).getText().toString());

        // Both required rows are still empty here, so the click has to stop at the empty-field
        // toast without a save.
        screen.findViewById(R.id.user_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.toast_userinfo_data_null), ShadowToast.getTextOfLatestToast());

        ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.user_item_edit_value))
                .setText("王小禾");
        // The month is zero-based, as in a DatePickerDialog callback, so month 7 is stored as
        // month 08.
        screen.onDateSet(null, 2015, 7, 1);
        // the grade row's picker (ACCOUNT-018): 六年级 in place of the stored 五年级
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.user_item_select_click_layout).performClick();
        // The grade list opens in a dialog, so it needs its own measure and layout before its
        // holders exist.
        RecyclerView grades = ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler_view);
        grades.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grades.layout(0, 0, 1080, 4000);
        // Position 5, the sixth entry, is saved as grade_id 6; picking a grade must also close the
        // dialog.
        grades.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.select_item_label).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.user_save).performClick();
        // The save is asynchronous, so the test waits for the birthday field to appear in the
        // backend's account before reading it.
        PassServices.await(() -> backend.accounts().user("13100000000").has("birthday"));
        JsonObject saved = backend.accounts().user("13100000000");
        assertEquals("王小禾", saved.get("real_name").getAsString());
        assertEquals("2015-08-01", saved.get("birthday").getAsString());
        assertEquals("6", saved.get("grade_id").getAsString());
    }
}
