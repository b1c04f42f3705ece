package com.tellatec.videobusiness.view.question;

import static com.tellatec.videobusiness.VideoTestSupport.managedPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.facade.Postcard;
import com.component.videoplayer.manager.VideoPlayerManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.ui.DemoKPlayerActivity;
import com.tencent.aai.AAIClient;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * VIDEO-023: question type 100 (pick by tap or by voice); a tapped option takes the question away
 * and asks the player for that option's video. The player's speech keys come through
 * SignatureRequester, which fixes its URL at first use: DemoKPlayerActivityTest's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"signature", "com.tellatec.speech"})
public class UQuestionView100Test {
    private final List<String> reported = new ArrayList<>();

    @Test
    public void aTappedOptionHidesTheQuestionAndAsksForItsVideo() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UQuestionView100 view = open(activity);
        assertEquals("你想吃什么？", ((TextView) view.findViewById(R.id.q100_title_tv)).getText().toString());
        ViewGroup options = view.findViewById(R.id.option_100_ll);
        assertEquals(2, options.getChildCount());

        options.getChildAt(1).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(Arrays.asList("play_u_video", "v2", "q100", "o2"), reported);
    }

    // SHELL-048: RealtimeSpeechRecognizer. The lesson's second task, once its video plays to 3 s, stops at
    // its type-100 question, which listens with the keys the player fetched (getTXSecretKey, decrypted by
    // LogReport); the child's sentence comes in slices, the one naming 苹果 chooses that option, and the
    // player reports it.
    @Test
    public void aSpokenAnswerChoosesItsOptionAndThePlayerReportsIt() throws Exception {
        Backend backend = VideoTestSupport.startShared();
        int from = backend.received().size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Postcard postcard = Router.getInstance().build("/interactive/video").withString("url", "pre_")
                .withString("course_id", "c1").withString("lesson_id", "l1").withInt("current_task_index", 1);
        // Frames (the question's countdown ring, whose end stops the take) run only as the clock is
        // moved on, so that the child speaks while the question listens.
        ShadowChoreographer.setPaused(true);
        ActivityController<DemoKPlayerActivity> controller = VideoTestSupport.open(postcard, DemoKPlayerActivity.class);
        try {
            ViewGroup questions = controller.get().findViewById(R.id.mKQuestionView);
            PassServices.await(() -> managedPlayer() != null && LicensedPlays.url(managedPlayer()) != null);
            assertEquals(backend.url() + "/media/default.mp4", LicensedPlays.url(managedPlayer()));
            LicensedPlays.send(managedPlayer(), LicensedPlays.BEGIN);
            LicensedPlays.progress(managedPlayer(), 3_000, 10_000);
            PassServices.await(() -> questions.getChildCount() > 0 && "提示：也可点击选项答题哦".equals(
                    ((TextView) questions.findViewById(R.id.q100_record_tip2_tv)).getText().toString()));
            assertTrue(AAIClient.hear("我要苹果"));
            PassServices.await(() -> SignedIn.since(backend, from, "/study/taskBind") != null);
            Backend.Received bind = SignedIn.since(backend, from, "/study/taskBind");
            assertEquals("q2", bind.params.get("excuse_id"));
            assertEquals("o4", bind.params.get("option_id"));
            assertEquals(View.GONE, questions.getVisibility());
        } finally {
            controller.pause().stop().destroy();
            VideoPlayerManager.INSTANCE.destroy();
            ShadowChoreographer.setPaused(false);
        }
    }

    /**
     * Question q100 (香蕉 or 苹果, 苹果 right) on the activity, with a 10 s record countdown as the
     * common resource gives it; what it asks the player for goes to reported.
     */
    private UQuestionView100 open(AppCompatActivity activity) {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q100";
        question.questionName = "你想吃什么？";
        question.rightAnswerId = Arrays.asList("o2");
        question.optionList = Arrays.asList(option("o1", "香蕉", "v1"), option("o2", "苹果", "v2"));

        KResCommonBean common = new KResCommonBean();
        common.timeRecordCountdown = "10";
        UQuestionView100 view = new UQuestionView100(activity);
        activity.setContentView(view);
        view.setDataType100(activity, question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.addAll(Arrays.asList(type, videoId, questionId, optionId[0])));
        return view;
    }

    private static ResOptionBean option(String id, String text, String video) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        o.optionText = text;
        o.videoId = video;
        o.transliteration = "a";
        return o;
    }
}
