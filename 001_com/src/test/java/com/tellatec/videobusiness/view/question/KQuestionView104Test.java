/*
 * Robolectric test of question view 104: it binds a two-picture question with a title and "cat" as
 * the right answer, taps the cat picture and checks the title text, the correct border, the
 * overlay and the delayed report. The well-done audio gets a 300 ms ShadowMediaPlayer entry. A
 * second tap on the other picture before the audio ends must not report anything, and after the
 * looper advances one second exactly one report for "cat" is recorded.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * VIDEO-027: question type 104 (listen, then pick a picture); a right answer marks its picture,
 * shows the well-done overlay and reports the option once the well-done audio ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView104Test {
    /**
     * Each entry is {question id, first option id}; the lambda reads optionId[0], so a report
     * without ids would throw here.
     */
    private final List<String[]> reported = new ArrayList<>();

    @Test
    public void aRightPictureIsMarkedAndReportedAfterTheWellDoneAudio() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        // 300 ms, well under the one second the looper is later advanced.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/well_done.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        KResCommonBean common = new KResCommonBean();
        common.audioDoWellDone = "/media/well_done.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q104";
        question.questionName = "听一听，是哪种动物？";
        question.rightAnswerId = Arrays.asList("cat");
        // An empty feedback bean is set; this test only uses the right-answer path.
        question.feedBackBean = new ResFeedBackBean();
        question.optionList = Arrays.asList(option("dog"), option("cat"));

        KQuestionView104 view = new KQuestionView104(app);
        view.setDataType104(question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(new String[]{questionId, optionId[0]}));
        assertEquals("听一听，是哪种动物？", ((TextView) view.findViewById(R.id.mTvTitle)).getText().toString());
        ViewGroup row = view.findViewById(R.id.mLinearLayout105_1);
        // Child 1 of the row is "cat", the right option.
        row.getChildAt(1).performClick();
        // The tapped picture's border is the correct-answer shape, read back from the drawable's
        // source resource id.
        assertEquals(R.drawable.shape_select_border_correct_101,
                shadowOf(row.getChildAt(1).findViewById(R.id.mIvBorder).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view.findViewById(R.id.mViewAnswering).getVisibility());
        // A tap on the other picture after answering must neither report nor change the outcome.
        row.getChildAt(0).performClick();
        assertTrue(reported.isEmpty());

        // After one second the audio has completed and the single report names "cat".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reported.size());
        assertEquals("q104", reported.get(0)[0]);
        assertEquals("cat", reported.get(0)[1]);
    }

    private static ResOptionBean option(String id) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        return o;
    }
}
