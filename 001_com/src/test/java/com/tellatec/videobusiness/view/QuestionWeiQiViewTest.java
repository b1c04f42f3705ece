package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.KResCommonBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.data.model.ResWeiQiAudioBean;
import com.tellatec.videobusiness.data.model.ResWeiQiBean;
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
 * VIDEO-033: a Go problem (type 1200) on a 9x9 board. A stone off the answer point shows an error
 * and plays the try-again clip; the stone on the answer point is placed, its sound plays, the
 * "right" clip follows and the view hands back to the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h400dp")
public class QuestionWeiQiViewTest {
    private final List<String> clicks = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(WeiQiView board, int x, int y) {
        float cell = board.getWidth() / 2f / 9;
        float px = cell * (x * 2 + 1), py = cell * (y * 2 + 1);
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px, py, 0));
        idle(10);
    }

    // VIDEO-033: a Go problem answered on the board
    @Test
    public void aWrongPointTriesAgainAndTheAnswerPointEndsTheProblem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        ResTypeCommonBean question = new ResTypeCommonBean();
        question.weiQi = new ResWeiQiBean();
        question.weiQi.rowNum = "9";
        question.weiQi.goData = "[{\"x\":4,\"y\":4,\"color\":2}]";
        question.weiQi.add = "[{\"x\":2,\"y\":3,\"color\":1}]";
        question.weiQi.remove = "[[]]";
        question.weiQi.clickErrorTime = "2";
        question.weiQi.showPointTime = "3";
        ResWeiQiAudioBean audio = new ResWeiQiAudioBean();
        audio.backMusic = "/go/bg.mp3";
        audio.pieceDown = "/go/down.mp3";
        audio.right = "/go/right.mp3";
        audio.tryAgain = "/go/again.mp3";
        audio.sou = "/go/sou.mp3";
        question.weiQi.audio = audio;
        // The looping background music is longer than the test: Robolectric's player posts each
        // loop's next end twice, so a short looping clip doubles its queued events every loop.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.backMusic), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        for (String url : Arrays.asList(audio.pieceDown, audio.right, audio.tryAgain, audio.sou)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200, 0));
        }

        QuestionWeiQiView view = new QuestionWeiQiView(activity);
        MediaPlayUtil answerPlayer = new MediaPlayUtil();
        view.setData(activity, question, new KResCommonBean(), answerPlayer,
                (type, videoId, questionId, optionId, resourceId, v) -> clicks.add(type));
        activity.setContentView(view);
        idle(2500);
        WeiQiView board = view.findViewById(R.id.go_view);
        assertTrue(board.getWidth() > 0);

        tap(board, 0, 0);
        assertEquals(DataSource.toDataSource("/go/again.mp3"), shadowOf(answerPlayer.mediaPlayer).getDataSource());
        idle(300);
        assertTrue(clicks.isEmpty());

        tap(board, 2, 3);
        idle(1000);
        assertEquals(DataSource.toDataSource("/go/right.mp3"), shadowOf(answerPlayer.mediaPlayer).getDataSource());
        assertTrue(clicks.isEmpty());
        idle(3000);
        assertEquals(Arrays.asList(""), clicks);
    }
}
