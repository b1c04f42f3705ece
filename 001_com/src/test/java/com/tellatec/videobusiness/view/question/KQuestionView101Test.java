/*
 * Robolectric test of question view 101: it binds a two-option picture question whose first option
 * is the right one, taps that option and checks the answer is reported only after the well-done
 * audio finishes. ShadowMediaPlayer gets a 300 ms entry for the audio path so the shadow player
 * can prepare and complete it. The main looper is then advanced by one second so the completion
 * callback fires and the item listener records type, question id and option ids into clicks.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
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
 * VIDEO-024: question type 101 judges the tapped picture option; a right answer plays the
 * well-done audio and is reported once that audio ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView101Test {
    /**
     * Each entry holds type, question id and option-id array from one report.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void aRightAnswerIsReportedAfterTheWellDoneAudio() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        // Without a registered MediaInfo the shadow player cannot prepare this path; 300 ms is the
        // time it will take to complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/well_done.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        KResCommonBean common = new KResCommonBean();
        common.audioDoWellDone = "/media/well_done.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q1";
        question.rightAnswerId = Arrays.asList("o1");
        ResOptionBean right = new ResOptionBean();
        right.id = "o1";
        ResOptionBean wrong = new ResOptionBean();
        wrong.id = "o2";
        question.optionList = Arrays.asList(right, wrong);

        KQuestionView101 view = new KQuestionView101(app);
        view.bindQuestion(question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(new Object[]{type, questionId, optionId}));
        ViewGroup options = view.findViewById(R.id.mLinearLayout101);
        // Child 0 is the option built from right, whose id "o1" matches rightAnswerId.
        options.getChildAt(0).performClick();
        // Nothing is reported synchronously: the report waits for the audio.
        assertTrue(clicks.isEmpty());

        // One second is past the 300 ms audio, so its completion, and with it the report, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.size());
        assertEquals("q1", clicks.get(0)[1]);
        // The option ids arrive as a String array, here holding just the tapped right option.
        assertArrayEquals(new String[]{"o1"}, (String[]) clicks.get(0)[2]);
    }
}
