package com.tellatec.talnonor.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.home.ui.view.StudyCenterHomeCenterCalendarView;
import com.tellatec.talnonor.plan.ui.CustomPlanActivity;
import com.tellatec.talnonor.plan.ui.MakePlanActivity;
import com.tellatec.talnonor.plan.ui.ManagePlanListActivity;
import com.tellatec.talnonor.plan.ui.SmartPlanPreviewActivity;
import com.tellatec.talnonor.plan.ui.SmartPlanSelectCourseActivity;
import com.tellatec.talnonor.plan.ui.dialog.CalendarDialog;
import com.tellatec.talnonor.plan.ui.dialog.EditUserInfoDialog;
import com.tellatec.talnonor.plan.ui.dialog.SelectCourseDialog;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** STUDY-020..027: the plan calendar's "new" and "manage" buttons, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanScreensTest {
    private Backend backend;
    private Application app;
    private StudyCenterHomeCenterCalendarView calendar;
    /** The backend's requests before this test: only later ones are its own. */
    private int from;

    @Before
    public void studyTabCalendar() throws Exception {
        backend = SignedIn.as("t-8");
        from = backend.received().size();
        app = RuntimeEnvironment.getApplication();
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        calendar = new StudyCenterHomeCenterCalendarView(tab);
        tab.setContentView(calendar);
    }

    private Intent opened(Class<?> type) throws Exception {
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** "New" opens the plan maker with the server's two plan kinds; a user without a profile is asked for it first. */
    // STUDY-020, STUDY-021, STUDY-029: MakePlanActivity on the config PlanRepo fetches; EditUserInfoDialog's profile submit.
    @Test
    public void newPlanShowsThePlanKindsAndAsksForTheProfile() throws Exception {
        // Signed in with an account that has no avatar: the login stores it empty, so the profile form shows.
        PassServices.signIn(app, "13900000000", "old12345");
        calendar.findViewById(R.id.tv_new_built).performClick();
        MakePlanActivity page = Robolectric.buildActivity(MakePlanActivity.class, opened(MakePlanActivity.class)).setup().get();
        LinearLayout kinds = page.findViewById(R.id.ll_add_view_root);
        PassServices.await(() -> kinds.getChildCount() == 2);
        assertEquals("智能规划", ((TextView) kinds.getChildAt(0).findViewById(R.id.tv_develop_learning_plan_title)).getText().toString());
        assertEquals("去创建", ((TextView) kinds.getChildAt(1).findViewById(R.id.tv_develop_learning_plan_btn)).getText().toString());

        kinds.getChildAt(0).findViewById(R.id.tv_develop_learning_plan_btn).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof EditUserInfoDialog);
        assertTrue(form.isShowing());

        // STUDY-021: the form holds the stored profile; name, grade and study state (picked from
        // their lists) are submitted as the account's profile; the form closes and the chosen plan kind opens. The account's own
        // values are sent, so the shared backend's account stays as it was.
        EditText name = form.findViewById(R.id.edit_userinfo_name);
        View confirm = form.findViewById(R.id.common_round_btn);
        name.setText("");
        assertFalse(confirm.isEnabled());
        name.setText("小安");
        pick(form, R.id.edit_userinfo_grade_root, 4);
        pick(form, R.id.edit_userinfo_study_root, 0);
        assertTrue(confirm.isEnabled());
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        confirm.performClick();
        opened(SmartPlanSelectCourseActivity.class);
        PassServices.await(() -> SignedIn.since(backend, from, "/passport/user/update") != null);
        Backend.Received update = SignedIn.since(backend, from, "/passport/user/update");
        assertEquals("小安", update.params.get("username"));
        assertEquals("5", update.params.get("grade_id"));
        assertEquals("1", update.params.get("study_state"));
        assertFalse(form.isShowing());
    }

    /** Opens a form row's list and taps its item at position. */
    private void pick(Dialog form, int row, int position) {
        form.findViewById(row).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.edit_pop_recycler_view);
        layOut(items);
        items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_pop_tv).performClick();
    }

    /** "Manage" lists my plans; deleting one asks first, posts its id and drops its row. */
    // COMMON-041: StudyPlanApi list and delete
    // STUDY-026, STUDY-027, STUDY-029: ManagePlanListActivity, DeletePlanDialog, PlanRepo list/delete.
    @Test
    public void managePlansListsAndDeletesAPlan() throws Exception {
        calendar.findViewById(R.id.tv_plan).performClick();
        ManagePlanListActivity page = Robolectric.buildActivity(ManagePlanListActivity.class, opened(ManagePlanListActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.plan_list_recycler_view);
        PassServices.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", SignedIn.since(backend, from, "/study_plan/list").params.get("page"));

        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.common_round_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_dialog_confirm).performClick();
        PassServices.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("801", SignedIn.since(backend, from, "/study_plan/del").params.get("plan_id"));
    }

    /** A pull to refresh that finds no plans any more (removed elsewhere) empties the list down to the empty view. */
    // STUDY-026: ManagePlanListActivity's refresh on an empty page one.
    @Test
    public void refreshingToNoPlansShowsTheEmptyView() throws Exception {
        calendar.findViewById(R.id.tv_plan).performClick();
        ManagePlanListActivity page = Robolectric.buildActivity(ManagePlanListActivity.class, opened(ManagePlanListActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.plan_list_recycler_view);
        PassServices.await(() -> list.getAdapter().getItemCount() == 2);

        SmartRefreshLayout refresh = page.findViewById(R.id.plan_content_root);
        backend.answer("/study_plan/list", r -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"count\":0,\"page\":1,\"last_plan_id\":\"0\",\"list\":[]}}");
        try {
            assertTrue(refresh.autoRefresh());
            PassServices.await(() -> !refresh.isRefreshing());
        } finally {
            backend.answer("/study_plan/list", (Function<Backend.Received, String>) null);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.plan_content_empty).getVisibility());
    }

    /** Editing a plan's dates opens them in the calendar, within the days it accepts, and posts them back. */
    // STUDY-026, STUDY-028: ManagePlanListActivity's edit, CalendarDialog on the plan's own dates and study days.
    @Test
    public void editingAPlanOpensItsDatesAndPostsThemBack() throws Exception {
        calendar.findViewById(R.id.tv_plan).performClick();
        ManagePlanListActivity page = Robolectric.buildActivity(ManagePlanListActivity.class, opened(ManagePlanListActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.plan_list_recycler_view);
        PassServices.await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        LinearLayout rows = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_plan_edit_sub_root);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.item_plan_sub_edit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dates = ShadowDialog.getLatestDialog();
        assertTrue(dates instanceof CalendarDialog);
        dates.findViewById(R.id.mTextViewBottom).performClick();
        assertFalse(dates.isShowing());
        PassServices.await(() -> SignedIn.since(backend, from, "/study_plan/make") != null);
        String made = SignedIn.since(backend, from, "/study_plan/make").params.get("data");
        assertTrue(made, made.contains("\"plan_id\":\"801\"") && made.contains("\"start_date\":\"20261201\"")
                && made.contains("\"end_date\":\"20261230\"") && made.contains("\"week_days\":\"周一、周三、周五\"")
                && made.contains("\"study_days\":\"20261202,20261204,20261207,"));
    }

    private void link(String route) {
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/" + route + "?requireLogin=1");
    }

    /** The smart plan: choosing a bought course enables "generate", which previews the plan for it and adds it to my plans. */
    // STUDY-022, STUDY-023, STUDY-029: SmartPlanSelectCourseActivity -> SmartPlanPreviewActivity -> make.
    @Test
    public void smartPlanPreviewsTheChosenCoursesAndAddsThePlan() throws Exception {
        link("planSelectCourse");
        SmartPlanSelectCourseActivity select = Robolectric.buildActivity(SmartPlanSelectCourseActivity.class, opened(SmartPlanSelectCourseActivity.class)).setup().get();
        RecyclerView courses = select.findViewById(R.id.rv_item);
        PassServices.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        TextView generate = select.findViewById(R.id.include_commit).findViewById(R.id.common_round_btn);
        assertFalse(generate.isEnabled());
        layOut(courses);
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(generate.isEnabled());
        generate.performClick();

        Intent preview = opened(SmartPlanPreviewActivity.class);
        assertEquals("35", preview.getStringExtra("courseIds"));
        SmartPlanPreviewActivity page = Robolectric.buildActivity(SmartPlanPreviewActivity.class, preview).setup().get();
        RecyclerView plans = page.findViewById(R.id.plan_list_recycler_view);
        PassServices.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        assertEquals("35", SignedIn.since(backend, from, "/study_plan/auto_preview").params.get("course_ids"));
        page.findViewById(R.id.include_commit).findViewById(R.id.common_round_btn).performClick();
        PassServices.await(() -> SignedIn.since(backend, from, "/study_plan/make") != null);
        assertTrue(SignedIn.since(backend, from, "/study_plan/make").params.get("data").contains("\"course_id\":\"35\""));
    }

    /** A course shows the unchosen mark until it is chosen, then the chosen one. */
    @Test
    public void aChosenCourseShowsTheChosenMark() throws Exception {
        link("planSelectCourse");
        SmartPlanSelectCourseActivity select = Robolectric.buildActivity(SmartPlanSelectCourseActivity.class, opened(SmartPlanSelectCourseActivity.class)).setup().get();
        RecyclerView courses = select.findViewById(R.id.rv_item);
        PassServices.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        layOut(courses);
        PassServices.await(() -> mark(courses).contains("[model=" + R.drawable.icon_course_item_false + ","));
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        PassServices.await(() -> mark(courses).contains("[model=" + R.drawable.icon_course_item_true + ","));
    }

    /** The image request behind the first course's mark (Glide names its model). */
    private static String mark(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? "" : String.valueOf(row.itemView.findViewById(R.id.iv_select)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /** The custom plan's "+" opens the course picker. */
    // STUDY-024, STUDY-025: CustomPlanActivity and its SelectCourseDialog.
    @Test
    public void customPlanAddCourseOpensThePicker() throws Exception {
        link("customPlanList");
        CustomPlanActivity page = Robolectric.buildActivity(CustomPlanActivity.class, opened(CustomPlanActivity.class)).setup().get();
        PassServices.await(() -> SignedIn.since(backend, from, "/study_plan/user_course") != null);
        page.findViewById(R.id.tv_add_course).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof SelectCourseDialog);
        assertTrue(picker.isShowing());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
