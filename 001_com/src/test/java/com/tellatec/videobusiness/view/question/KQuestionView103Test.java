/*
 * Robolectric test of question view 103: it binds a two-option text question whose first option is
 * right, taps it and checks that the answering overlay appears with no report yet. Tapping the
 * overlay's button then reports straight away, without advancing the looper, with the question id
 * and no option ids. The common bean is empty and no media is registered, so no audio could finish
 * and report first.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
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

import app.core.AppHolder;

/**
 * VIDEO-026: question type 103 (single choice beside a picture); a right answer shows the
 * well-done overlay, whose button moves on at once without waiting for the audio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView103Test {
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void theOverlayButtonMovesOnAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q3";
        question.rightAnswerId = Arrays.asList("a");
        ResOptionBean a = new ResOptionBean();
        a.id = "a";
        a.optionText = "sun";
        ResOptionBean b = new ResOptionBean();
        b.id = "b";
        b.optionText = "moon";
        question.optionList = Arrays.asList(a, b);

        KQuestionView103 view = new KQuestionView103(app);
        // An empty KResCommonBean supplies no audio paths.
        view.setDataType103(question, new KResCommonBean(), new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(new Object[]{questionId, optionId}));
        ViewGroup options = view.findViewById(R.id.mLinearLayout103);
        // Child 0 is option "a", the right answer.
        options.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.mViewAnswering).getVisibility());
        // The tap alone only shows the overlay.
        assertEquals(0, clicks.size());

        // No looper idling here, so this report comes from the button click itself.
        view.findViewById(R.id.mBtnAnswering).performClick();
        assertEquals(1, clicks.size());
        assertEquals("q3", clicks.get(0)[0]);
        // This report carries null in place of option ids.
        assertNull(clicks.get(0)[1]);
    }
}
