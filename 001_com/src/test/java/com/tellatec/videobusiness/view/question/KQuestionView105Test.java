/*
 * Robolectric test of question view 105: it binds two text options, only the second of which has a
 * video id, and records every call made to the item listener. Clicking the first view inside that
 * option's item sends a "play_u_video" request carrying the video id, the question id and the
 * option id as an array. The back button then sends "exit_k_player" as the second recorded call.
 * No media is registered because this path plays no audio.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;
import com.tellatec.videobusiness.view.ItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * VIDEO-028: question type 105 shows one text option per entry; an option with a video asks the
 * player for that video, and the back button asks it to leave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView105Test {
    /**
     * Each entry is {type, video id, question id, option ids}.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void anOptionWithAVideoAsksForItAndBackLeaves() {
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q5";
        question.questionName = "Pick one";
        question.rightAnswerId = Arrays.asList("o1");
        // Option o1 has no video; option o2 points at video "v9".
        question.optionList = Arrays.asList(option("o1", "red", null), option("o2", "blue", "v9"));

        KQuestionView105 view = new KQuestionView105(RuntimeEnvironment.getApplication());
        ItemClickListener listener = (type, videoId, questionId, optionId, resourceId, v) ->
                clicks.add(new Object[]{type, videoId, questionId, optionId});
        view.setData(question, new KResCommonBean(), new MediaPlayUtil(), listener);

        ViewGroup row = view.findViewById(R.id.mLinearLayout105_1);
        // One child per option, so two here.
        assertEquals(2, row.getChildCount());
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("play_u_video", clicks.get(0)[0]);
        assertEquals("v9", clicks.get(0)[1]);
        assertEquals("q5", clicks.get(0)[2]);
        // The option ids arrive as a one-element String array.
        assertArrayEquals(new String[]{"o2"}, (String[]) clicks.get(0)[3]);

        View back = view.findViewById(R.id.mIvBack105);
        back.performClick();
        // Index 1 because the video request is already entry 0.
        assertEquals("exit_k_player", clicks.get(1)[0]);
    }

    private static ResOptionBean option(String id, String text, String videoId) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        o.optionText = text;
        o.videoId = videoId;
        return o;
    }
}
