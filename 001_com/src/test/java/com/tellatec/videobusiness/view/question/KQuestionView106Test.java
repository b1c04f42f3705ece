/*
 * Robolectric test of question view 106: a wrong pick must show the answering overlay over the
 * options, hide it again once the try-again audio ends, and report nothing. The try-again path is
 * read from the question's weiQi audio bean, not from the common bean, and gets a 300 ms
 * ShadowMediaPlayer entry. After one second of looper time the overlay is gone and clicks is still
 * empty.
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
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.data.model.ResWeiQiAudioBean;
import com.tellatec.videobusiness.data.model.ResWeiQiBean;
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
 * VIDEO-029: question type 106 (look and choose); a wrong answer covers the options with the
 * feedback overlay until the try-again audio ends, and reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView106Test {
    /**
     * Each entry is {type, option ids}; the test expects none.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void aWrongAnswerIsShownUntilTheTryAgainAudioEnds() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        // The 300 ms duration lets the try-again audio finish within the one second advanced
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/try_again.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q6";
        question.rightAnswerId = Arrays.asList("a");
        // The try-again audio path is nested under weiQi.audio, so both beans must exist.
        question.weiQi = new ResWeiQiBean();
        question.weiQi.audio = new ResWeiQiAudioBean();
        question.weiQi.audio.tryAgain = "/media/try_again.mp3";
        ResOptionBean a = new ResOptionBean();
        a.id = "a";
        a.optionText = "cat";
        ResOptionBean b = new ResOptionBean();
        b.id = "b";
        b.optionText = "dog";
        question.optionList = Arrays.asList(a, b);

        KQuestionView106 view = new KQuestionView106(app);
        // Binding goes through setDataType102 on this view.
        view.setDataType102(question, new KResCommonBean(), new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(new Object[]{type, optionId}));
        ViewGroup options = view.findViewById(R.id.mLinearLayout102_1);
        // The tap goes to the text view inside child 1, option "b", which is wrong.
        options.getChildAt(1).findViewById(R.id.mTvContentTxt).performClick();
        View overlay = view.findViewById(R.id.mViewAnswering);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // One second is past the 300 ms audio, so the overlay has been hidden and still no report
        // was made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(clicks.isEmpty());
    }
}
