/*
 * Robolectric test of question view 200, answered by toggling pictures and pressing the submit
 * button. Three options are bound with "a" and "c" as right; tapping a, b, b, c leaves a and c
 * selected, since a second tap on b unselects it. Submitting reports nothing at once; after one
 * second the 300 ms well-done audio has ended and the question id and selected ids are reported
 * once.
 */
package com.tellatec.videobusiness.view.question;

import static org.junit.Assert.assertArrayEquals;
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
 * VIDEO-030: question type 200 is answered by selecting pictures and submitting; with every right
 * picture selected, the selection is reported after the well-done audio. An option tapped twice
 * is unselected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KQuestionView200Test {
    /**
     * Each entry is {question id, option ids}.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Test
    public void submitsTheSelectedRightPictures() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/well_done_200.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        KResCommonBean common = new KResCommonBean();
        common.audioDoWellDone = "/media/well_done_200.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q2";
        question.rightAnswerId = Arrays.asList("a", "c");
        // Three options; the right answer is a and c.
        question.optionList = Arrays.asList(option("a"), option("b"), option("c"));

        KQuestionView200 view = new KQuestionView200(app);
        view.setDataType200(question, common, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(new Object[]{questionId, optionId}));
        ViewGroup options = view.findViewById(R.id.mLinearLayout200);
        // Selection after each tap: {a}, {a, b}, {a}, {a, c}.
        tap(options, 0);
        tap(options, 1);
        tap(options, 1);
        tap(options, 2);
        // Submitting with every right picture and no wrong one selected counts as right.
        view.findViewById(R.id.mButton).performClick();
        // The report waits for the well-done audio.
        assertTrue(clicks.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks.size());
        assertEquals("q2", clicks.get(0)[0]);
        // The reported ids follow option order: a, then c.
        assertArrayEquals(new String[]{"a", "c"}, (String[]) clicks.get(0)[1]);
    }

    /**
     * The tap goes to the icon inside the item, not to the item itself.
     */
    private static void tap(ViewGroup options, int i) {
        View item = options.getChildAt(i);
        item.findViewById(R.id.mIvContentIcon).performClick();
    }

    private static ResOptionBean option(String id) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        return o;
    }
}
