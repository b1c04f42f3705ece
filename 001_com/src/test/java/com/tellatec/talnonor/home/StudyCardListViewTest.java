/*
 * Exercises StudyCardListView as fed by RaldaRiaViewModel, against the shared test backend.
 * cards() signs in, hosts the view in a fresh activity, observes the view model's study card data
 * into setData, starts the load, and waits until four rows exist before laying them out. Two tests
 * read or click those laid-out rows and check what the backend recorded. The rebuilt-dialog test
 * needs no cards: it shows the dialog directly and recreates its activity, matching only requests
 * made after a marker. The last test calls setData(null) with no backend or view model at all.
 */
package com.tellatec.talnonor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.ui.dialog.CampAddAssistantDialog;
import com.tellatec.talnonor.home.ui.view.StudyCardListView;
import com.tellatec.talnonor.home.vm.RaldaRiaViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * STUDY-015: the study tab's "my plan" cards, as StudyFragment joins them: the view model's
 * my-courses answer goes to StudyCardListView, which makes one card per read plan and course
 * list and one per camp, started or not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyCardListViewTest {
    /**
     * Set by cards() and read afterwards by the tests that call it, so cards() must run before
     * either field is used.
     */
    private Backend backend;
    private FragmentActivity activity;

    /** The cards laid out as the study tab shows them, once the backend's four have arrived. */
    private RecyclerView cards() throws Exception {
        // The backend is shared with other tests and keeps their requests too, which is why later
        // checks use last() or since() instead of a fixed index.
        backend = SignedIn.as("t-1");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyCardListView cards = new StudyCardListView(activity);
        activity.setContentView(cards);
        // The view model is scoped to the activity, and observing with the activity as owner sends
        // each value to setData while the activity is started, which it already is after setup().
        RaldaRiaViewModel vm = new ViewModelProvider(activity).get(RaldaRiaViewModel.class);
        vm.getStudyCardData().observe(activity, cards::setData);
        // The load completes asynchronously, so nothing is read until the wait below sees its
        // result in the adapter.
        vm.getStudyPlanCalendar("2026-12-16");
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Waiting for exactly four rows keeps the positions used later stable: two plan or course
        // list cards and two camp cards from the backend's answer.
        PassServices.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, cards.getVisibility());
        // Item views exist only after measure and layout; without them findViewByPosition returns
        // null. The exact 1080 width and the 6000 at-most height leave room to lay out position 3
        // as well.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void myCoursesFromTheBackendBecomePlanCourseAndCampCards() throws Exception {
        RecyclerView list = cards();
        assertEquals("t-1", backend.last("/course/v1/my/courses").header("Authorization"));
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Positions 0 and 1 share type 0, position 2 has type 2 and position 3 type 1; the checks
        // below read a started camp at position 2 and a not-started camp at position 3.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(1, adapter.getItemViewType(3));
        View plan = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阅读计划", text(plan, R.id.tv_study_plan_list_title));
        View notStarted = list.getLayoutManager().findViewByPosition(3);
        assertEquals("超级阅读营二期", text(notStarted, R.id.tv_camp_title));
        assertEquals("4", text(notStarted, R.id.tv_camp_countdown_days));
        assertEquals(View.VISIBLE, notStarted.findViewById(R.id.ll_camp_teacher_section).getVisibility());
        View started = list.getLayoutManager().findViewByPosition(2);
        assertEquals("第一课", text(started, R.id.tv_camp_course_name));
        assertEquals(View.VISIBLE, started.findViewById(R.id.tv_camp_recent_tag).getVisibility());
    }

    /** STUDY-016: without WeChat, adding the camp's assistant shows the assistant's QR code. */
    @Test
    public void addAssistantWithoutWeChatShowsTheQrCode() throws Exception {
        RecyclerView list = cards();
        // The click adds CampAddAssistantDialog through the activity's fragment manager, and
        // executePendingTransactions runs that commit now so getFragments() already holds the
        // dialog.
        list.getLayoutManager().findViewByPosition(3).findViewById(R.id.btn_camp_add_assistant).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        CampAddAssistantDialog dialog = (CampAddAssistantDialog) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CampAddAssistantDialog).findFirst().get();
        // The QR image becomes visible only after the code has loaded, so the test waits on it.
        // Only then can it check that staff id 9 reached the request and that the loading bar is
        // gone.
        View qr = dialog.requireView().findViewById(R.id.iv_qrcode);
        PassServices.await(() -> qr.getVisibility() == View.VISIBLE);
        assertEquals("9", backend.last("/assistant/qrcode").params.get("staff_id"));
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.pb_qrcode_loading).getVisibility());
    }

    /** The QR code dialog, rebuilt as the activity is, asks again for the same assistant's code. */
    @Test
    public void aRebuiltAssistantDialogAsksForTheSameStaff() throws Exception {
        backend = SignedIn.as("t-1");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Marker for requests made from this point on, so since() skips any earlier
        // /assistant/qrcode requests held by the shared backend.
        int from = backend.received().size();
        CampAddAssistantDialog.Companion.newInstance(9).show(controller.get());
        PassServices.await(() -> SignedIn.since(backend, from, "/assistant/qrcode") != null);
        // A second marker, taken after the first request arrived, so the request awaited after
        // recreate() must be a new one from the restored dialog.
        int rebuilt = backend.received().size();
        // recreate() destroys and rebuilds the activity, and the restored dialog must ask again
        // with the same staff id 9, as the assert below checks.
        controller.recreate();
        PassServices.await(() -> SignedIn.since(backend, rebuilt, "/assistant/qrcode") != null);
        assertEquals("9", SignedIn.since(backend, rebuilt, "/assistant/qrcode").params.get("staff_id"));
    }

    @Test
    public void noPlansHideTheCards() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyCardListView cards = new StudyCardListView(activity);
        // Null data hides the whole view; nothing is loaded.
        cards.setData(null);
        assertEquals(View.GONE, cards.getVisibility());
        // Runs anything posted to the main looper during setData before the test ends.
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * Casts the found view, so each id passed in must name a TextView inside the given row.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
