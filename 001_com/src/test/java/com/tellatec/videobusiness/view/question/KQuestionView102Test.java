/*
 * Robolectric tests of question view 102 (options with text) for a wrong answer: the tapped wrong
 * option and the right option get their icons, the error feedback panel appears after the come-on
 * audio, and the tapped option is reported when the feedback audio ends. boundQuestion registers a
 * 300 ms come-on audio and a 500 ms feedback audio with ShadowMediaPlayer, builds question q102
 * with right answer "a" and binds a listener that records question id and first option id. The
 * second test checks that the feedback button tapped after that report adds no second report.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResFeedBackBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * VIDEO-025: question type 102 (choice with stem and option audio); a wrong answer marks the
 * right option as well, then the feedback panel plays its audio and reports the tapped option
 * once that audio ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView102Test {
    /**
     * Each entry is {question id, first option id or null}.
     */
    private final List<String[]> reported = new ArrayList<>();

    @Test
    public void aWrongAnswerMarksTheRightOptionAndReportsAfterTheFeedbackAudio() {
        KQuestionView102 view = boundQuestion();
        ViewGroup row = view.findViewById(R.id.mLinearLayout102_1);
        // Child 1 is option "b", which is not in rightAnswerId.
        row.getChildAt(1).performClick();
        // The right option, which was not tapped, also shows the correct icon, next to the error
        // icon on the tapped one.
        assertEquals(R.drawable.icon_choice_question_correct,
                shadowOf(row.getChildAt(0).findViewById(R.id.mIvIcon).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_choice_question_error,
                shadowOf(row.getChildAt(1).findViewById(R.id.mIvIcon).getBackground()).getCreatedFromResId());

        // At 400 ms the 300 ms come-on audio has ended and the panel is up, but the 500 ms
        // feedback audio started after it (ending near 800 ms) has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, view.findViewById(R.id.mViewFeedbackError).getVisibility());
        assertTrue(reported.isEmpty());
        // The extra second takes the feedback audio to its end, which reports "b" once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reported.size());
        assertEquals("q102", reported.get(0)[0]);
        assertEquals("b", reported.get(0)[1]);
    }

    // The feedback button, tapped after the feedback audio has already reported the answer
    @Test
    public void theFeedbackButtonAfterTheFeedbackAudioDoesNotReportAgain() {
        KQuestionView102 view = boundQuestion();
        ((ViewGroup) view.findViewById(R.id.mLinearLayout102_1)).getChildAt(1).performClick();
        // Two seconds covers both audios (300 + 500 ms), so the report has already happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, reported.size());

        // The button is tapped only after the report, and the count must stay at 1.
        view.findViewById(R.id.mBtnFeedbackError).performClick();
        assertEquals(1, reported.size());
    }

    /** Question q102 (right answer "a", a feedback audio for a wrong one), bound to report into reported. */
    private KQuestionView102 boundQuestion() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/come_on.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/why.mp3"), new ShadowMediaPlayer.MediaInfo(500, 0));
        KResCommonBean common = new KResCommonBean();
        common.audioDoComeOn = "/media/come_on.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q102";
        question.rightAnswerId = Arrays.asList("a");
        question.feedBackBean = new ResFeedBackBean();
        question.feedBackBean.errorAudioUrl = "/media/why.mp3";
        question.optionList = Arrays.asList(option("a", "apple"), option("b", "pear"));
        KQuestionView102 view = new KQuestionView102(app);
        view.bindData(question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(new String[]{questionId, optionId == null ? null : optionId[0]}));
        return view;
    }

    private static ResOptionBean option(String id, String text) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        o.optionText = text;
        return o;
    }
}
