package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * VIDEO-032: question type 1300 lays its text options out in rows; the first tap on an option with
 * a video asks the player for it, and later taps are ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView1300Test {
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void onlyTheFirstTapAnswers() {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q13";
        question.rightAnswerId = Arrays.asList("a");
        ResOptionBean a = new ResOptionBean();
        a.id = "a";
        a.optionText = "apple";
        a.videoId = "v1";
        ResOptionBean b = new ResOptionBean();
        b.id = "b";
        b.optionText = "pear";
        b.videoId = "v2";
        question.optionList = Arrays.asList(a, b);

        KQuestionView1300 view = new KQuestionView1300(RuntimeEnvironment.getApplication());
        view.bindData(question, new KResCommonBean(), new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(new Object[]{type, videoId, optionId}));

        ViewGroup row = view.findViewById(R.id.mLinearLayout102_1);
        row.getChildAt(0).performClick();
        row.getChildAt(1).performClick();

        assertEquals(1, clicks.size());
        assertEquals("play_u_video", clicks.get(0)[0]);
        assertEquals("v1", clicks.get(0)[1]);
        assertArrayEquals(new String[]{"a"}, (String[]) clicks.get(0)[2]);
    }
}
