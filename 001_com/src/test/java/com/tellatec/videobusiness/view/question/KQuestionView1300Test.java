/*
 * Robolectric tests of question view 1300. The first binds two text options with videos, taps both
 * and checks that only the first tap reaches the listener, as a "play_u_video" request with that
 * option's video and id. The second uses markAfterTapping on fresh views to read, through Glide's
 * request on the answering image view, which mark image a right or a wrong pick loads. holdTheApp
 * puts the application into AppHolder before each test.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * VIDEO-032: question type 1300 lays its text options out in rows; the first tap on an option with
 * a video asks the player for it, and later taps are ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView1300Test {
    /**
     * Each entry is {type, video id, option ids}.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Before
    public void holdTheApp() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
    }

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
        // Option "a", the right answer, with video "v1".
        row.getChildAt(0).performClick();
        // This second tap must be ignored.
        row.getChildAt(1).performClick();

        assertEquals(1, clicks.size());
        assertEquals("play_u_video", clicks.get(0)[0]);
        assertEquals("v1", clicks.get(0)[1]);
        assertArrayEquals(new String[]{"a"}, (String[]) clicks.get(0)[2]);
    }

    // A right pick shows the right-answer mark and a wrong pick the wrong-answer mark.
    @Test
    public void theMarkShownMatchesThePick() {
        // Each call binds a new view, so the wrong pick is not blocked by the right one.
        String right = markAfterTapping(0), wrong = markAfterTapping(1);
        // The trailing comma makes the check exact: for a mark id of 123, "model=123," would not
        // match a request for 1234.
        assertTrue(right, right.contains("model=" + R.drawable.img_go_correct + ","));
        assertTrue(wrong, wrong.contains("model=" + R.drawable.img_go_wrong + ","));
    }

    /** Glide's request for the mark's image after tapping that option, which names the image it loads. */
    private static String markAfterTapping(int option) {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q13";
        question.rightAnswerId = Arrays.asList("a");
        ResOptionBean a = new ResOptionBean();
        a.id = "a";
        ResOptionBean b = new ResOptionBean();
        b.id = "b";
        question.optionList = Arrays.asList(a, b);
        KQuestionView1300 view = new KQuestionView1300(RuntimeEnvironment.getApplication());
        view.bindData(question, new KResCommonBean(), new MediaPlayUtil(), (type, videoId, questionId, optionId, resourceId, v) -> {});
        ((ViewGroup) view.findViewById(R.id.mLinearLayout102_1)).getChildAt(option).performClick();
        // The target reads the request that Glide stored on the image view, and its string form
        // includes model=<resource id>.
        return String.valueOf(new DrawableImageViewTarget(view.findViewById(R.id.mIvAnsweringGif)).getRequest());
    }
}
