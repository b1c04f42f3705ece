package com.tellatec.talnonor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.router.Router;
import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.detail.ui.DetailActivity;
import com.tellatec.talnonor.detail.ui.testk.TestKDetailActivity;
import com.tellatec.talnonor.study.ui.StudyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** STUDY-009..012: the native course detail (intro and contents tabs) and the test-series directory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailScreensTest {
    private Backend backend;
    private Application app;
    /** The backend's requests before this test: only later ones are its own. */
    private int from;

    @Before
    public void signIn() throws Exception {
        backend = SignedIn.as("t-9");
        from = backend.received().size();
        app = RuntimeEnvironment.getApplication();
    }

    private Intent opened(Class<?> type) throws Exception {
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Lays the detail's tab pager out, so that it creates the shown tab's fragment. */
    private static void layOutTabs(DetailActivity page) {
        View pager = page.findViewById(R.id.detail_view_pager2);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1500);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The developer tool's lesson id opens the directory with the first lesson open; a part opens the lesson player, another lesson opens on a tap. */
    // STUDY-011, STUDY-012: /study/detailTestK loads the lesson's directory through StudyDetailRepo.
    @Test
    public void testSeriesDirectoryOpensALessonPart() throws Exception {
        Router.getInstance().build("/study/detailTestK").withInt("lesson_id", 301).navigation();
        TestKDetailActivity page = Robolectric.buildActivity(TestKDetailActivity.class, opened(TestKDetailActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_test_k);
        PassServices.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("301", SignedIn.since(backend, from, "/study/course_directory").params.get("lesson_id"));
        laidOut(list);
        assertEquals("第一课", text(list, 0, R.id.content_item_title));
        assertEquals("已学习40%", text(list, 1, R.id.content_sub_item_subtitle));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_item_sub_layout).performClick();
        Intent player = opened(StudyActivity.class);
        assertEquals(31, player.getIntExtra("course_id", 0));
        assertEquals(3011, player.getIntExtra("lesson_task_id", 0));

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** The contents tab lists the lessons; an open part starts the player, a locked one asks to finish the earlier ones. */
    // COMMON-040: StudyCourseApi course directory detail
    // STUDY-009, STUDY-012: the native detail's contents tab over StudyDetailRepo's course directory.
    @Test
    public void contentsTabOpensPartsAndKeepsLockedOnesShut() throws Exception {
        Intent intent = new Intent(app, DetailActivity.class).putExtra("course_id", 31).putExtra("index", 1);
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        PassServices.await(() -> "英语分级阅读".contentEquals(((TextView) page.findViewById(R.id.detail_class_name_tv)).getText()));
        layOutTabs(page);
        RecyclerView list = page.findViewById(R.id.content_recycler_view);
        PassServices.await(() -> list.getAdapter().getItemCount() == 4);
        laidOut(list);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_item_sub_layout).performClick();
        Intent player = opened(StudyActivity.class);
        assertEquals(301, player.getIntExtra("lesson_id", 0));
        assertEquals(0, player.getIntExtra("index", -1));

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        laidOut(list);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.content_item_sub_layout).performClick();
        PassServices.await(() -> "请先完成前面的关卡".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** An exchange-card course: the buy bar checks the user's cards, then exchanges one after a confirm, and reloads. */
    // COMMON-006: ExchangeDialog tip and confirm; COMMON-040: StudyCourseApi alert info and redeem
    // STUDY-009, STUDY-010, STUDY-012: the intro tab shows the course's intro pictures; the exchange check and exchange.
    @Test
    public void exchangeCardCourseUnlocksAfterConfirm() throws Exception {
        Intent intent = new Intent(app, DetailActivity.class).putExtra("course_id", 31);
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TextView price = page.findViewById(R.id.tv_price_real);
        PassServices.await(() -> "兑换解锁".contentEquals(price.getText()));
        layOutTabs(page);
        RecyclerView intro = page.findViewById(R.id.rv_intro);
        PassServices.await(() -> intro.getAdapter().getItemCount() == 2);

        page.findViewById(R.id.fl_price_gobuy).performClick();
        PassServices.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("使用兑换卡解锁本课程", ((TextView) tip.findViewById(R.id.tv_exchange_tip_des)).getText().toString());
        assertEquals("31", SignedIn.since(backend, from, "/study/course_directory/getAlertInfo").params.get("courseId"));

        tip.findViewById(R.id.tv_exchange_tip_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != tip);
        confirm.findViewById(R.id.tv_exchange_confirm_left).performClick();
        PassServices.await(() -> SignedIn.since(backend, from, "/redeems/redeemCodes/redeemSeriesCourse") != null);
        assertEquals("3", SignedIn.since(backend, from, "/redeems/redeemCodes/redeemSeriesCourse").params.get("cardType"));
        PassServices.await(() -> "兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A course sent without its ui_config lists its lessons and their parts, in the app's own icons and colors. */
    // STUDY-009, STUDY-012: ContentsGroupViewHolder and ContentsSubGroupViewHolder with no uiConfig.
    @Test
    public void contentsTabListsACourseSentWithoutUiConfig() throws Exception {
        JsonObject study = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/study.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject directory = study.getAsJsonObject("/study/course_directory");
        String stored = directory.toString();
        directory.getAsJsonObject("data").getAsJsonObject("courseList").remove("ui_config");
        backend.answer("/study/course_directory", directory.toString());
        try {
            Intent intent = new Intent(app, DetailActivity.class).putExtra("course_id", 31).putExtra("index", 1);
            DetailActivity page = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            PassServices.await(() -> "英语分级阅读".contentEquals(((TextView) page.findViewById(R.id.detail_class_name_tv)).getText()));
            layOutTabs(page);
            RecyclerView list = page.findViewById(R.id.content_recycler_view);
            PassServices.await(() -> list.getAdapter().getItemCount() == 4);
            laidOut(list);
            assertEquals("第一课", text(list, 0, R.id.content_item_title));
            assertEquals("已学习40%", text(list, 1, R.id.content_sub_item_subtitle));
        } finally {
            backend.answer("/study/course_directory", stored);
        }
    }
}
