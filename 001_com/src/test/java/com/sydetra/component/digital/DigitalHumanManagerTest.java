package com.sydetra.component.digital;

import android.app.Application;

import com.sydetra.component.digital.bean.DigitalConfigBean;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The manager starts the client of the config's platform and routes later calls to it. */
@RunWith(RobolectricTestRunner.class)
public class DigitalHumanManagerTest {

    // CLASSROOM-058
    @Test
    public void thePlatformTypeChoosesTheClient() {
        Application app = RuntimeEnvironment.getApplication();
        DigitalHumanManager manager = DigitalHumanManager.Companion.getInstance();
        DigitalEvents events = new DigitalEvents();

        // Tencent refuses an empty user signature before it enters a room.
        manager.startDigital(app, new DigitalConfigBean(1400000001L, "stu-1", "", "room-1")
                .useTencentCloudRender("avatar-1", "robot-1"), events);
        manager.stopDigital();
        // A config is a Zego one unless it says otherwise: the Zego engine logs in to its room.
        manager.startDigital(app, new DigitalConfigBean(1L, "stu-1", "token", "room-1"), events);
        manager.muteMicrophone(true);
        boolean muted = ZegoExpressEngine.getEngine().isMicrophoneMuted();
        manager.stopDigital();

        assertEquals(List.of("login failed -50002", "login"), events.events);
        assertTrue(muted);
    }
}
