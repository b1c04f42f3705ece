/*
 * Tests the study tab, StudyFragment, and the older per-classify StudyItemFragment against the
 * shared test backend. Each test records backend.received().size() before acting and then looks up
 * requests with SignedIn.since, so requests from other tests are not counted. showStudyTab hosts
 * the tab the way the main screen does. layOut gives a list a real size so its rows can be found
 * and clicked. The plan calendar test swaps the calendar answer and puts back a plain empty one in
 * finally, because the backend outlives the test.
 */
package com.tellatec.talnonor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.ui.fragmentitem.StudyItemFragment;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.detail.ui.webview.DetailWebActivity;
import com.tellatec.talnonor.note.ui.NoteUploadActivity;
import com.tellatec.router.AppRouter;
import com.tellatec.commonservice.AppRouterConf;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * STUDY-013/014/019: the study tab of a signed-in user loads the course classify tabs, lists the first
 * tab's courses under their group header, and a course opens its detail page through
 * CourseNavigator (backend/study.json answers the tabs and the list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyFragmentTest {
    /**
     * The path whose answer the plan calendar test replaces and then resets.
     */
    private static final String CALENDAR = "/course/v1/calendar";

    /** The main screen adds its tabs hidden and shows the one picked: showing asks for the tabs. */
    private static FragmentActivity showStudyTab() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyFragment tab = new StudyFragment();
        // Each commitNow runs at once. Adding the tab hidden and then showing it in a separate
        // transaction takes the fragment from hidden to shown, and that change is what starts its
        // loading.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        return main;
    }

    /**
     * The exact 1080 width and the 8000 at-most height let the rows under test be laid out, so
     * findViewByPosition returns views for them and not null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    // COMMON-048: RaldaRiaApi; COMMON-078: CourseNavigator
    // STUDY-013, STUDY-019: the study tab over RaldaRiaRepo's tabs and course pages.
    @Test
    public void theFirstTabsCoursesAreListedAndACourseOpensItsDetail() throws Exception {
        Backend backend = SignedIn.as("t-13");
        // Marker: only requests recorded after this point are searched below.
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = showStudyTab();
        RecyclerView courses = main.findViewById(R.id.rv_detail_bottom_course);
        // The adapter may not be attached yet when the wait starts, so it is checked for null. Two
        // items means the group header plus one course, with the course at position 1.
        PassServices.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals("t-13", SignedIn.since(backend, from, "/study/learning_center/classify_tab").header("Authorization"));
        // The first tab's classify id 1 and page 1 show that the list loaded the first tab's first
        // page.
        assertEquals("1", SignedIn.since(backend, from, "/study/course/my_course").params.get("classify_id"));
        assertEquals("1", SignedIn.since(backend, from, "/study/course/my_course").params.get("now_page"));
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());

        layOut(courses);
        View course = courses.getLayoutManager().findViewByPosition(1);
        assertEquals("英语分级阅读", ((TextView) course.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("继续学习", ((TextView) course.findViewById(R.id.tv_learn)).getText().toString());

        // The click goes through CourseNavigator and the activity start happens later, so the test
        // waits for it. Course id 31 and progress 3 must come from the backend's course entry.
        course.findViewById(R.id.tv_learn).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("course_id", 0));
        assertEquals(3, detail.getIntExtra("progress", 0));
    }

    // STUDY-017 (no caller in the tree): StudyItemFragment, the older per-tab course list, loads the
    // courses of the classify that its arguments name and lists them under their group header.
    @Test
    public void classifyFragmentListsTheCoursesOfItsClassify() throws Exception {
        Backend backend = SignedIn.as("t-17");
        int from = backend.received().size();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyItemFragment tab = new StudyItemFragment();
        Bundle arguments = new Bundle();
        // The fragment reads its classify from the "id" argument, so 2 here must come back as
        // classify_id "2" in the request.
        arguments.putInt("id", 2);
        tab.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView courses = host.findViewById(R.id.rv_item_courses);
        PassServices.await(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("2", SignedIn.since(backend, from, "/study/course/my_course").params.get("classify_id"));
        layOut(courses);
        assertEquals("英语分级阅读", ((TextView) courses.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * STUDY-014: today's planned lessons from the plan calendar show under it, folded to three with
     * "expand all"; a locked check-in opens nothing, an open lesson opens its link.
     */
    // STUDY-014, STUDY-019: the plan calendar over RaldaRiaRepo's plan calendar.
    @Test
    public void todaysPlannedLessonsFoldToThreeAndOpenTheirLink() throws Exception {
        Backend backend = SignedIn.as("t-14");
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        // The router must be set up before a lesson's route_url can be turned into an activity
        // start.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        // plan_detail is keyed by today's ISO date, the same date the fragment sends as "date"
        // (checked below).
        String today = LocalDate.now().toString();
        // Template arguments in order: the lesson number, course_category, lock_status, lesson_id,
        // and the last digit of lesson_task_id. For example, format(lesson, 1, 2, 1, 1, 1) gives
        // 第1课 with category 2, lock_status 1, lesson_id 1 and lesson_task_id 71. The other three
        // use category 1 and lock_status 0.
        String lesson = "{\"course_name\":\"英语分级阅读\",\"lesson_name\":\"第%d课\",\"finish_status\":\"0\",\"finish_desc\":\"未完成\","
                + "\"course_category\":%d,\"lock_status\":%d,\"route_url\":\"dyxc://com.dbj.app/view/in/study/note?course_id=31&lesson_id=%d&lesson_task_id=7%d\"}";
        backend.answer(CALENDAR, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_created\":\"1\",\"plan_detail\":{\"" + today + "\":{\"course_list\":["
                + String.format(lesson, 1, 2, 1, 1, 1) + "," + String.format(lesson, 2, 1, 0, 2, 2) + ","
                + String.format(lesson, 3, 1, 0, 3, 3) + "," + String.format(lesson, 4, 1, 0, 4, 4) + "]}}}}");
        try {
            FragmentActivity main = showStudyTab();
            RecyclerView plans = main.findViewById(R.id.rv_study_arrange_show);
            // Four lessons are sent, but only three show before "expand all" is clicked.
            PassServices.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
            assertEquals(today, SignedIn.since(backend, from, CALENDAR).params.get("date"));
            TextView expand = main.findViewById(R.id.tv_look_all_plan);
            assertEquals("展开全部计划", expand.getText().toString());
            expand.performClick();
            PassServices.await(() -> plans.getAdapter().getItemCount() == 4);

            layOut(plans);
            // Position 0 is the first lesson, the only one with lock_status 1. After idling the
            // main looper, no activity has been started.
            plans.getLayoutManager().findViewByPosition(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
            // Scrolling and then laying out again attaches position 3, which was not laid out
            // before.
            plans.scrollToPosition(3);
            layOut(plans);
            plans.getLayoutManager().findViewByPosition(3).performClick();
            PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent note = shadowOf(app).getNextStartedActivity();
            assertEquals(NoteUploadActivity.class.getName(), note.getComponent().getClassName());
            // String.valueOf over the raw extra accepts the lesson_id whether it arrives as text
            // or as a number. The 4 is the fourth lesson's lesson_id.
            assertEquals("4", String.valueOf(note.getExtras().get("lesson_id")));
        } finally {
            // Restores an empty calendar so later tests on the shared backend do not get these
            // four lessons.
            backend.answer(CALENDAR, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }
}
