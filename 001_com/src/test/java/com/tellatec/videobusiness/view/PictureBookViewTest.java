/*
 * Robolectric tests that build PictureBookView inside a real AppCompatActivity and check three
 * things: auto-play paging driven by the clip lengths ShadowMediaPlayer is given, a tap on a spot
 * cell drawn over a page's picture, and manual swipes past the end. Each test sets AppHolder's app
 * and builds its own view and pager. The auto-play flag lives on the shared PictureBookAutoManager
 * singleton, so it is reset after every test. Book reports arrive through the question click
 * listener into a per-test list.
 */
package com.tellatec.videobusiness.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;
import com.tellatec.videobusiness.utils.PictureBookAutoManager;
import com.tellatec.videobusiness.ui.PictureBookCoverFragment;
import com.tellatec.videobusiness.ui.PictureBookFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppHolder;

/**
 * VIDEO-039 with its cover and page fragments (VIDEO-015, 013): the picture book (type 1000) in
 * auto-play mode reads the cover's and then each page's audio, turns to the next page when it
 * ends, and reports the book after the last page; a page's spots lie over its picture, where they
 * are tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureBookViewTest {
    /**
     * Collects the questionId of each book report; JUnit makes a fresh instance per test, so the
     * list starts empty in each.
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * The flag is process-wide, so without this a true left by the auto-play test would carry into
     * whichever test runs next.
     */
    @After
    public void manualPaging() {
        PictureBookAutoManager.INSTANCE.setAutoPlay(false);
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due, which is how the
     * fake clip endings below are reached.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // VIDEO-039, VIDEO-015, VIDEO-013: the picture book's cover and page fragments read in turn.
    @Test
    public void autoPlayTurnsThePagesAsTheirAudioEndsAndReportsTheBook() {
        // setup() takes the activity through create, start and resume, so the pager's fragment
        // transactions can run.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        // Every clip lasts 300 ms, which sets the timeline: the cover ends near 300 ms, page 1
        // near 600 ms and page 2 near 900 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/cover.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/page1.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/page2.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ResTypeCommonBean book = new ResTypeCommonBean();
        book.questionId = "q1000";
        book.questionName = "小熊过河";
        book.questionNamePic = "/img/cover.png";
        book.questionNameAudio = "/media/cover.mp3";
        book.optionList = new ArrayList<>(Arrays.asList(page("/media/page1.mp3"), page("/media/page2.mp3")));

        PictureBookView view = new PictureBookView(activity);
        activity.setContentView(view);
        // Ticking the view's CheckBox children is what turns auto-play on, as the next assertion
        // confirms on the singleton.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof CheckBox) ((CheckBox) view.getChildAt(i)).setChecked(true);
        }
        assertTrue(PictureBookAutoManager.INSTANCE.isAutoPlay());
        view.setQuestionOnClickListener((type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId));
        view.addFragmentData(0, book, new MediaPlayUtil(), activity);
        // The pager is expected to be the view's first child.
        ViewPager2 pager = (ViewPager2) view.getChildAt(0);
        idle(100);
        assertEquals(0, pager.getCurrentItem());
        // With only the cover shown so far, the first fragment the manager holds is the cover.
        Fragment cover = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(cover instanceof PictureBookCoverFragment);
        assertEquals("小熊过河", ((TextView) cover.getView().findViewById(R.id.fragment_picture_book_tv_txt)).getText().toString());

        // At 400 ms the cover's clip has ended and the pager has moved to item 1.
        idle(300);
        assertEquals(1, pager.getCurrentItem());
        idle(300);
        assertEquals(2, pager.getCurrentItem());
        // At 700 ms the pager is on the last page, but its audio has not ended, so there is no
        // report yet.
        assertTrue(reported.isEmpty());
        // Page 2's clip ends near 900 ms; the extra margin up to 1100 ms lets the single report
        // land.
        idle(400);
        assertEquals(Arrays.asList("q1000"), reported);
    }

    // VIDEO-013: a page's spot grid lies over its picture, where a tap on the marked spot plays its feedback
    @Test
    public void aTapOnThePicturesMarkedSpotPlaysItsFeedback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/cover.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/page1.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/spot.mp3"), new ShadowMediaPlayer.MediaInfo(300, 0));
        // The spot value is "2", and the grid's adapter position 1 is where the test expects it to
        // appear.
        ResOptionBean spotted = page("/media/page1.mp3");
        spotted.position = "2";
        spotted.feedBackAudio = "/media/spot.mp3";
        ResTypeCommonBean book = new ResTypeCommonBean();
        book.questionNameAudio = "/media/cover.mp3";
        book.optionList = new ArrayList<>(Arrays.asList(spotted));
        PictureBookView view = new PictureBookView(activity);
        activity.setContentView(view);
        MediaPlayUtil player = new MediaPlayUtil();
        view.addFragmentData(0, book, player, activity);
        ((ViewPager2) view.getChildAt(0)).setCurrentItem(1, false);
        idle(100);
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PictureBookFragment) page = f;
        }
        View picture = page.getView().findViewById(R.id.fragment_picture_book_bg_iv);
        RecyclerView grid = page.getView().findViewById(R.id.fragment_picture_book_tv_grid);
        // Equal tops mean the spot grid is laid over the picture, not below it.
        assertEquals(picture.getTop(), grid.getTop());
        View spot = grid.getLayoutManager().findViewByPosition(1);
        // The message prints the coordinates when this fails; the condition requires the spot to
        // have height and to end inside the picture's bottom edge.
        assertTrue(grid.getTop() + "+" + spot.getTop() + ".." + spot.getBottom() + " in " + picture.getTop() + ".." + picture.getBottom(),
                spot.getBottom() > 0 && grid.getTop() + spot.getBottom() <= picture.getBottom());

        // The page's own audio is still playing: a tap on the spot, where it shows on the picture.
        int[] at = new int[2];
        // Window coordinates are used because the touch is sent to the decor view, not to the spot
        // itself.
        spot.getLocationInWindow(at);
        float x = at[0] + spot.getWidth() / 2f;
        float y = at[1] + spot.getHeight() / 2f;
        // Dispatching from the window root lets normal hit-testing choose the target, so a view
        // covering the picture would take the tap and the test would fail.
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart form one short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(10);
        // The page's 300 ms clip is still running at about 110 ms, so this shows the tap replaced
        // it on the shared player.
        assertEquals(DataSource.toDataSource("/media/spot.mp3"), shadowOf(player.mediaPlayer).getDataSource());
    }

    // Manual paging: on the last page, every further swipe past the end reports the book once only
    @Test
    public void swipesPastTheLastPageReportTheBookOnce() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppHolder.getInstance().app = activity.getApplication();
        // Auto-play is switched off so paging only happens through the callback below.
        PictureBookAutoManager.INSTANCE.setAutoPlay(false);
        ResTypeCommonBean book = new ResTypeCommonBean();
        book.questionId = "q1000";
        // Both pages have no audio.
        book.optionList = new ArrayList<>(Arrays.asList(page(null), page(null)));
        PictureBookView view = new PictureBookView(activity);
        activity.setContentView(view);
        view.setQuestionOnClickListener((type, videoId, questionId, optionId, resourceId, v) -> reported.add(questionId));
        view.addFragmentData(0, book, new MediaPlayUtil(), activity);
        // ViewPager2 reports each drag past the last page as one scroll event at that page.
        Field callback = PictureBookView.class.getDeclaredField("onPageChangeCallback");
        callback.setAccessible(true);
        ViewPager2.OnPageChangeCallback pages = (ViewPager2.OnPageChangeCallback) callback.get(view);
        // Six identical scroll events with zero offset stand in for six swipes; the single entry
        // expected afterward shows repeats do not report again.
        for (int swipe = 0; swipe < 6; swipe++) pages.onPageScrolled(1, 0f, 0);
        assertEquals(Arrays.asList("q1000"), reported);
    }

    /**
     * Builds a page holding only its audio URL; null gives a page with no audio.
     */
    private static ResOptionBean page(String audio) {
        ResOptionBean o = new ResOptionBean();
        o.optionAudioUrl = audio;
        return o;
    }
}
