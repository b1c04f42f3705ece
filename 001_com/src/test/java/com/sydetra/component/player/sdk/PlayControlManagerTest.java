/*
 * Exercises PlayControlManager with the Tencent super player engine under Robolectric. Items are
 * played, and the main looper is idled so that posted work runs, while a PlayCallBackListener
 * records callbacks as text and progress as positions. LicensedPlays exposes each TXVodPlayer's
 * url and play info and feeds player events into the engine, so its handling of begin, progress,
 * end and error codes can be checked. setUp initialises PlayerSDK and installs the engine before
 * each test, and tearDown removes the listener and releases all players, because the managers are
 * singletons shared by every test.
 */
package com.sydetra.component.player.sdk;

import android.app.Application;
import android.os.Looper;

import com.sydetra.component.player.sdk.callback.PlayCallBackListener;
import com.sydetra.component.player.sdk.manager.PlayCallBackManager;
import com.sydetra.component.player.sdk.manager.PlayControlManager;
import com.sydetra.component.player.sdk.manager.PlayDataManager;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.playdata.PlayDataEntity2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video engine over the LiteAV stand-in: items start through PlayControlManager and stop at the
 * refused licence; the tests then hand the engine's listener the events a licensed SDK sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayControlManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Text of each callback, in order. Progress goes to positions instead, so it never mixes in
     * here.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Long> positions = new ArrayList<>();
    private final PlayCallBackListener listener = new PlayCallBackListener() {
        @Override public void onPrepare(PlayDataEntity2 e) { events.add("prepare"); }
        @Override public void onStartPlay(PlayDataEntity2 e) { events.add("start"); }
        @Override public void onLoading(PlayDataEntity2 e) { events.add("loading"); }
        @Override public void loadingEnd(PlayDataEntity2 e) { events.add("loading end"); }
        @Override public void onComplete(PlayDataEntity2 e) { events.add("complete"); }
        @Override public void onError(PlayDataEntity2 e, int code, String msg) { events.add("error " + code); }
        @Override public void onProgress(PlayDataEntity2 e, long position, long whole, long buffer) { positions.add(position); }
        @Override public void onPause(PlayDataEntity2 e) { events.add("pause"); }
        @Override public void onStop(PlayDataEntity2 e) { events.add("stop"); }
    };

    @Before
    public void setUp() {
        // Arguments are a licence url and key, two further urls, and a resolver that answers every
        // host with 127.0.0.1.
        PlayerSDK.INSTANCE.initialize(app, true, "https://licence.example/a", "key",
                List.of("https://licence.example/b", "https://licence.example/c"), host -> List.of("127.0.0.1"));
        // A new TXCloudVideoView serves as the render view, and the third argument is left null.
        PlayControlManager.INSTANCE.useTencentSuperPlayer(app, new TXCloudVideoView(app), null);
        PlayCallBackManager.INSTANCE.addListener(listener);
    }

    @After
    public void tearDown() {
        PlayCallBackManager.INSTANCE.removeListener(listener);
        // Releasing every player leaves the singleton engine empty for the next test.
        PlayControlManager.INSTANCE.releaseAll();
    }

    // CLASSROOM-061
    @Test
    public void playsAnItemFromItsSavedPositionToTheEnd() {
        PlayDataEntity2 item = new PlayDataEntity2();
        item.setUri("https://media.example/lesson.mp4");
        // The saved position is 30 000 ms, which is 30 s.
        item.setLastPlayProgressRecord(30_000L);
        PlayControlManager.INSTANCE.play(item, true);
        // Runs the work posted to the main thread, so the player exists and holds its url before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        TXVodPlayer player = player();
        assertEquals("https://media.example/lesson.mp4", LicensedPlays.url(player));
        assertEquals(List.of(), events);

        // Licensed, the SDK begins the play (the engine goes to the saved position), reports progress and ends it.
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        // Progress of 31 000 of 60 000 ms reaches the listener once, as the position 31 000.
        LicensedPlays.progress(player, 31_000, 60_000);
        LicensedPlays.send(player, LicensedPlays.END);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "complete"), events);
        assertEquals(List.of(31_000L), positions);
        // Completion clears the saved 30 000 back to 0.
        assertEquals(0L, item.getLastPlayProgressRecord());
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() {
        List<PlayDataEntity2> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PlayDataEntity2 item = new PlayDataEntity2();
            item.setUri("https://media.example/" + i + ".mp4");
            list.add(item);
        }
        PlayDataManager.INSTANCE.setPlayDataList(list);
        // With three items, next from the last index 2 wraps to 0, and previous from 0 wraps back
        // to 2.
        PlayControlManager.INSTANCE.playPosition(2);
        PlayControlManager.INSTANCE.playNext();
        assertEquals(0, PlayDataManager.INSTANCE.getCurrentPlayIndex());
        PlayControlManager.INSTANCE.playPre();
        assertEquals(2, PlayDataManager.INSTANCE.getCurrentPlayIndex());
        // Index 3 is past the end, so the call changes nothing and the index stays 2.
        PlayControlManager.INSTANCE.playPosition(3);
        assertEquals(2, PlayDataManager.INSTANCE.getCurrentPlayIndex());
    }

    @Test
    public void aFileIdThatCannotBeResolvedEndsInAnError() {
        PlayDataEntity2 item = new PlayDataEntity2();
        PlayDataEntity2.TxPlayerVideoData data = new PlayDataEntity2.TxPlayerVideoData();
        // The item has no uri, only a file id, so the engine starts by file id. It shows up in the
        // play info, and the engine reports pause then loading before any player event.
        data.setAppId(0);
        data.setFileId("0000000000000000003");
        item.setTxPlayerVideoData(data);
        PlayControlManager.INSTANCE.play(item, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LicensedPlays.playInfo(player()).contains("fileId='0000000000000000003'"));
        assertEquals(List.of("pause", "loading"), events);

        // A licensed SDK that can't resolve the file id sends -2306.
        LicensedPlays.send(player(), -2306);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pause", "loading", "error -2306"), events);
    }

    /** The LiteAV player of the engine's current (last made) player. */
    private static TXVodPlayer player() {
        // The most recently made player is the last one in the list.
        List<?> players = PlayControlManager.INSTANCE.getPlayerList();
        return LicensedPlays.playerOf(players.get(players.size() - 1));
    }
}
