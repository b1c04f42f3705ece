package com.tellatec.talnonor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.detail.ui.webview.DetailWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * STUDY-013/019: the study tab of a signed-in user loads the course classify tabs, lists the first
 * tab's courses under their group header, and a course opens its detail page through
 * CourseNavigator (backend/study.json answers the tabs and the list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyFragmentTest {

    @Test
    public void theFirstTabsCoursesAreListedAndACourseOpensItsDetail() throws Exception {
        Backend backend = SignedIn.as("t-13");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The main screen adds its tabs hidden and shows the one picked: showing asks for the tabs.
        StudyFragment tab = new StudyFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        RecyclerView courses = main.findViewById(R.id.rv_detail_bottom_course);
        PassServices.await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals("t-13", backend.last("/study/learning_center/classify_tab").header("Authorization"));
        assertEquals("1", backend.last("/study/course/my_course").params.get("classify_id"));
        assertEquals("1", backend.last("/study/course/my_course").params.get("now_page"));
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());

        courses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        courses.layout(0, 0, 1080, courses.getMeasuredHeight());
        View course = courses.getLayoutManager().findViewByPosition(1);
        assertEquals("英语分级阅读", ((TextView) course.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("继续学习", ((TextView) course.findViewById(R.id.tv_learn)).getText().toString());

        course.findViewById(R.id.tv_learn).performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("course_id", 0));
        assertEquals(3, detail.getIntExtra("progress", 0));
    }
}
