/*
 * Robolectric tests of question view 201, a multi-select grid with a submit button. The first
 * picks only "a" when both "a" and "b" are right, submits, and checks that the error feedback
 * stays hidden until the 300 ms come-on audio ends, then that only its button reports the
 * question. The second binds the same view twice and checks that a pick made for the first
 * question does not carry over: submitting the second with nothing picked shows a toast and no
 * feedback.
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * VIDEO-031: question type 201 (multi-select grid); picking only some of the right pictures is
 * wrong: after the come-on audio the error feedback shows, and its button reports the question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView201Test {
    /**
     * Each entry is just the reported question id.
     */
    private final List<String> reported = new ArrayList<>();

    @Test
    public void aPartialSelectionIsWrong() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/come_on.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        KResCommonBean common = new KResCommonBean();
        common.audioDoComeOn = "/media/come_on.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q201";
        // Two right answers, so picking one of them is wrong.
        question.rightAnswerId = Arrays.asList("a", "b");
        question.feedBackBean = new ResFeedBackBean();
        question.optionList = Arrays.asList(option("a"), option("b"), option("c"));

        KQuestionView201 view = new KQuestionView201(app);
        view.setDataType201(question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId));
        ViewGroup row = view.findViewById(R.id.mLinearLayout202_1);
        // Child 0 is "a": right, but on its own not the whole answer.
        row.getChildAt(0).performClick();
        view.findViewById(R.id.mButton).performClick();
        View feedback = view.findViewById(R.id.mViewFeedbackError);
        // Straight after submit the feedback is still hidden; it waits for the come-on audio.
        assertEquals(View.GONE, feedback.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the 300 ms audio has ended and the error feedback is showing.
        assertEquals(View.VISIBLE, feedback.getVisibility());
        // Showing the feedback reports nothing; only its button does.
        assertTrue(reported.isEmpty());
        view.findViewById(R.id.mBtnFeedbackError).performClick();
        assertEquals(Arrays.asList("q201"), reported);
    }

    // The view is bound again for the next question after an option was picked in the last one.
    @Test
    public void theNextQuestionStartsWithNothingSelected() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        KResCommonBean common = new KResCommonBean();
        KQuestionView201 view = new KQuestionView201(app);
        view.setDataType201(question("q1"), common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId));
        ((ViewGroup) view.findViewById(R.id.mLinearLayout202_1)).getChildAt(0).performClick();

        // The same view instance is bound a second time, after option "a" was picked for q1.
        view.setDataType201(question("q2"), common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId));
        view.findViewById(R.id.mButton).performClick();
        // Runs the pending main-thread work so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty-answer toast proves the earlier pick was cleared by rebinding.
        assertEquals("还没有作答！", ShadowToast.getTextOfLatestToast());
        // No answer was judged, so the error feedback stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.mViewFeedbackError).getVisibility());
    }

    /**
     * Each call returns a new two-option question with "a" as its only right answer.
     */
    private static ResTypeCommonBean question(String id) {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = id;
        question.rightAnswerId = Arrays.asList("a");
        question.feedBackBean = new ResFeedBackBean();
        question.optionList = Arrays.asList(option("a"), option("b"));
        return question;
    }

    private static ResOptionBean option(String id) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        return o;
    }
}
