/*
 * Builds each hot-spot view directly in a plain activity and gives every audio file a 200 ms
 * length in ShadowMediaPlayer. The test then steps the main looper in 300 ms slices, so each slice
 * covers one audio running to its end. picture() sizes the background before binding, so the
 * grid's rows get a height and tapCell can click the cell layout of a laid-out view holder. Each
 * reporter lambda appends to reported, so an empty list means nothing has been reported yet.
 */
package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * The hot-spot grids: VIDEO-037, question type 900 (find the spots in a picture): the grid shows
 * once the question audio has played, a multi-cell spot is found with one tap, and the question
 * is reported after the well-done audio once every spot is found; VIDEO-038, type 901 (find the
 * word): its cell plays the feedback, then the well-done audio, then reports the option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotGridViewTest {
    private final List<String> reported = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Audio files of 200 ms each. */
    private static void audios(String... paths) {
        for (String audio : paths) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /** The question's picture as loaded: the grid's rows take their height from it. */
    private static void picture(View background) {
        // 1200 by 600 is the size the grid's rows are derived from; with no size the rows would
        // have no height.
        background.setMinimumWidth(1200);
        background.setMinimumHeight(600);
    }

    private static void tapCell(RecyclerView grid, int cell) {
        grid.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.item_hot_grid_layout).performClick();
    }

    @Test
    public void everySpotFoundReportsTheQuestionAfterTheWellDoneAudio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        audios("/media/q900.mp3", "/media/fb_a.mp3", "/media/fb_b.mp3", "/media/well_done.mp3");
        KResCommonBean common = new KResCommonBean();
        common.audioDoWellDone = "/media/well_done.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q900";
        question.questionNameAudio = "/media/q900.mp3";
        // hotPosition counts cells from 1. Spot a covers cells 2 and 3, which are adapter
        // positions 1 and 2, and spot b covers cell 4, which is position 3.
        question.optionList = Arrays.asList(spot("a", "2,3", "/media/fb_a.mp3"), spot("b", "4", "/media/fb_b.mp3"));

        HotGridView view = new HotGridView(activity);
        activity.setContentView(view);
        picture(view.findViewById(R.id.view_hot_grid_bg_iv));
        view.bindData(common, question, new MediaPlayUtil(),
                (type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId), activity);
        RecyclerView grid = view.findViewById(R.id.view_hot_grid_rv);
        // The grid stays hidden until the 200 ms question audio ends, which happens inside the
        // first 300 ms slice.
        assertEquals(View.GONE, grid.getVisibility());
        idle(300);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // One tap on position 1 finds all of spot a; spot b is still hidden, so nothing is
        // reported.
        tapCell(grid, 1);
        idle(300);
        assertTrue("a spot is still hidden", reported.isEmpty());
        // Position 2 is spot a's other cell, already found, so it adds nothing.
        tapCell(grid, 2);
        idle(300);
        assertTrue("the cell of a spot already found", reported.isEmpty());
        // Position 3 finds spot b, the last one. Its 200 ms feedback plays in this slice, and the
        // well-done audio starts after it.
        tapCell(grid, 3);
        idle(300);
        assertTrue("the well-done audio plays first", reported.isEmpty());
        // The report comes only after the well-done audio has also ended, in the next slice.
        idle(300);
        assertEquals(Arrays.asList("q900"), reported);
    }

    /**
     * Builds an option from its id, its comma-separated hotPosition cells and its feedback audio
     * path.
     */
    private static ResOptionBean spot(String id, String cells, String feedback) {
        ResOptionBean o = new ResOptionBean();
        o.id = id;
        o.hotPosition = cells;
        o.feedBackAudio = feedback;
        return o;
    }

    @Test
    public void theWordFoundIsReportedAfterItsFeedbackAndTheWellDoneAudio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        audios("/media/q901.mp3", "/media/fb_word.mp3", "/media/well_done.mp3");
        KResCommonBean common = new KResCommonBean();
        common.audioDoWellDone = "/media/well_done.mp3";
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.questionId = "q901";
        question.questionName = "找一找：山";
        question.questionNameAudio = "/media/q901.mp3";
        // The word's single cell is 4, which is adapter position 3.
        question.optionList = new ArrayList<>(Arrays.asList(spot("w1", "4", "/media/fb_word.mp3")));

        HotGridWordView view = new HotGridWordView(activity);
        activity.setContentView(view);
        picture(view.findViewById(R.id.fragment_picture_book_bg_iv));
        // optionId is passed as an array; the report records its first element after the question
        // id.
        view.setData(question, new MediaPlayUtil(), (type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId + "/" + optionId[0]), common);
        assertEquals("找一找：山", ((TextView) view.findViewById(R.id.fragment_picture_book_tv_txt)).getText().toString());
        idle(300);
        RecyclerView grid = view.findViewById(R.id.fragment_picture_book_tv_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Position 0 is not the word's cell, so nothing is reported.
        tapCell(grid, 0);
        idle(300);
        assertTrue("not a cell of the word", reported.isEmpty());
        // Finding the word plays its feedback. After that slice the next panel is already visible,
        // but the option is reported only once the well-done audio has ended in the following
        // slice.
        tapCell(grid, 3);
        idle(300);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_hot_grid_next_rl).getVisibility());
        assertTrue(reported.isEmpty());
        idle(300);
        assertEquals(Arrays.asList("q901/w1"), reported);
    }
}
