package com.tellatec.talnonor.history;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHolder;
import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.history.ui.HistoryActivity;
import com.tellatec.talnonor.history.vm.StudyHistoryViewModel;
import com.tellatec.talnonor.home.data.model.CourseInfoBean;
import course.CourseNavigator;
import com.sydetra.aiclassroom.live.ui.view.LoadState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-018: "recently studied" lists the signed-in user's courses from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryActivityTest {
    // SHELL-074, SHELL-061: ConcertFactory's paging source; CommonHeaderView title
    // COMMON-029: HistoryApi
    // STUDY-018, STUDY-019: HistoryActivity over StudyHistoryRepo.
    @Test
    public void recentlyStudiedListsTheCoursesFromTheBackend() throws Exception {
        Backend backend = SignedIn.as("t-2");

        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_item_courses_history);
        // The backend answers every page alike, so the pager keeps appending; the first page is what counts here.
        PassServices.await(() -> list.getAdapter().getItemCount() >= 2);

        assertEquals("最近学习", ((com.tellatec.uicomponent.CommonHeaderView) page.findViewById(R.id.chv_title_history))
                .titleView.getText().toString());
        // The shared backend also holds other tests' requests: this page's first one is the last first-page request.
        Backend.Received first = backend.received().stream()
                .filter(r -> r.path.equals("/study/learning_center/lasted_list") && "1".equals(r.params.get("page")))
                .reduce((a, b) -> b).get();
        assertEquals("1", first.params.get("page"));
        assertEquals("t-2", first.header("Authorization"));
    }

    // A reload whose first page comes back empty hands the list no course, not the page shown before.
    @Test
    public void anEmptyFirstPageOnReloadHandsTheListNoCourse() throws Exception {
        Backend backend = SignedIn.as("t-2");
        StudyHistoryViewModel vm = new StudyHistoryViewModel();
        List<List<CourseInfoBean>> pages = new ArrayList<>();
        PageKeyedDataSource.LoadInitialCallback<Integer, CourseInfoBean> callback = new PageKeyedDataSource.LoadInitialCallback<Integer, CourseInfoBean>() {
            @Override
            public void onResult(List<CourseInfoBean> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) {
                pages.add(data);
            }

            @Override
            public void onResult(List<CourseInfoBean> data, Integer previousPageKey, Integer nextPageKey) {
                pages.add(data);
            }
        };
        vm.getRaldaRiaInfo(false, 20, callback, null);
        PassServices.await(() -> pages.size() == 1);
        String path = "/study/learning_center/lasted_list";
        try {
            backend.answer(path, r -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"courses\":[],\"page\":{\"has_more\":0}}}");
            vm.getRaldaRiaInfo(false, 20, callback, null);
            PassServices.await(() -> pages.size() == 2);
        } finally {
            backend.answer(path, (java.util.function.Function<Backend.Received, String>) null);
        }
        assertEquals(2, pages.get(0).size());
        assertEquals(0, pages.get(1).size());
        assertEquals(LoadState.EMPTY, vm.getLoadingState().getValue());
    }

    // A recycled row's expiry label, hidden for a course without end-day text, shows the next course's.
    @Test
    public void aRecycledExpiryLabelShowsTheNextCoursesEndDay() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        CourseInfoBean course = new CourseInfoBean();
        course.style_template = new CourseInfoBean.StyleTemplate();
        CourseNavigator.INSTANCE.updateExpireTime(label, course);
        course.end_day_desc = "3天后到期";
        CourseNavigator.INSTANCE.updateExpireTime(label, course);

        assertEquals(View.VISIBLE, label.getVisibility());
    }
}
