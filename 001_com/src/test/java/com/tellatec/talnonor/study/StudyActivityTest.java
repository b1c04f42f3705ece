package com.tellatec.talnonor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.playdata.PlayDataEntity2;
import backend.Backend;
import com.alvobex.videoliveui.CommonVideoPlayerUi;
import com.tellatec.banxue.InitManager;
import com.tellatec.commonservice.LeboUtils;
import com.tellatec.config.ConfigManager;
import com.component.videoplayer.manager.PlayListManager;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.report.ReportManager;
import com.tellatec.router.AppRouter;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.study.ui.StudyActivity;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tencent.rtmp.LicensedPlays;
import norrevan.dialog.NorreVanDialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * STUDY-001: a server link opens the lesson player (/study/study), which loads the lesson's parts,
 * starts the chosen part's video, to resume at its saved progress (the play stops at the refused
 * licence), shows its handout pages, and keeps a locked part closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyActivityTest {

    // COMMON-039: StudyApi signed user-study parts
    // STUDY-001, STUDY-002: the lesson player over StudyRepo's lesson parts.
    @Test
    public void lessonLinkOpensThePlayerOnTheChosenPart() throws Exception {
        Backend backend = SignedIn.as("t-7");
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        // The app's start (InitManager, which hands the cast SDK its keys), its reports on this test's
        // backend, and the remote config as a tab refreshes it.
        InitManager.initSdks(app);
        ConfigManager.INSTANCE.refreshConfig(true);
        PassServices.await(() -> !LeboUtils.LeboConfig.isUnsupported(2));
        String host = HostConfig.HostConfigImpl.cdnHostUrl();
        ReportManager.INSTANCE.init(host + "/base/report/client", host + "/live/report");

        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/study?course_id=5&lesson_id=7&lesson_task_id=71&index=0");
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("lesson_id", 0));

        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class, intent).setup();
        StudyActivity page = controller.get();
        RecyclerView parts = page.findViewById(R.id.rv_parts);
        PassServices.await(() -> parts.getAdapter().getItemCount() == 2 && VideoTestSupport.managedPlayer() != null && LicensedPlays.url(VideoTestSupport.managedPlayer()) != null);

        assertEquals("7", SignedIn.since(backend, from, "/study/user_study").params.get("lesson_id"));
        assertEquals("第3课 认识时间", ((TextView) page.findViewById(R.id.tv_lesson_title)).getText().toString());
        PlayDataEntity2 playing = PlayListManager.INSTANCE.getCurrentEntity();
        assertEquals("http://127.0.0.1/video/lesson7-part1.mp4", LicensedPlays.url(VideoTestSupport.managedPlayer()));
        // Once begun, it resumes at the saved progress (30 s), kept until then.
        assertEquals(30_000L, playing.getLastPlayProgressRecord());
        assertEquals(2, ((ViewPager2) page.findViewById(R.id.pager)).getAdapter().getItemCount());

        // SHELL-030: the served cast modes show the player's cast button, which opens the TV picker.
        LinearLayout nav = ((CommonVideoPlayerUi) page.findViewById(R.id.videoUi)).getNavRightView();
        nav.getChildAt(nav.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NorreVanDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The note part is locked until the video part is done.
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 200);
        parts.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先完成前面的关卡", ShadowToast.getTextOfLatestToast());

        // Leaving the page reports the part's progress.
        controller.pause();
        PassServices.await(() -> SignedIn.since(backend, from, "/base/report/client") != null && String.valueOf(
                SignedIn.since(backend, from, "/base/report/client").params.get("reportData")).contains("\"lessonTaskId\":\"71\""));
    }
}
