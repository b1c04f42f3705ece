package com.tellatec.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppHolder;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.serviceinterface.interfacc.ILiveService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Baijiayun room entry (ILiveService.openLiveRoom): the cast view is reset, then the listener hears the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveServiceImplTest {

    // LIVE-028: a room without its sign resets the BJY cast view and answers the listener with -1.
    @Test
    public void openingARoomResetsTheCastViewAndAnswersTheListener() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        ILiveService service = new LiveServiceImpl();
        List<String> results = new ArrayList<>();

        JSONObject params = new JSONObject();
        params.put("roomId", "room-7");
        service.openLiveRoom(RuntimeEnvironment.getApplication(), params, (code, msg) -> {
            results.add(code + ":" + msg);
            return null;
        });
        assertEquals("room-7", BJYNorreVanViewManager.INSTANCE.getRoomId());
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("-1:"));

        params.put("roomId", 42);
        service.openLiveRoom(RuntimeEnvironment.getApplication(), params, (code, msg) -> null);
        assertEquals("", BJYNorreVanViewManager.INSTANCE.getRoomId());
    }
}
