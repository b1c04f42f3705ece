/*
 * Checks that the first access to VideoImageSearch's singleton runs its data loading, as seen
 * through the log line it writes.
 */
package com.elnevio.screenrecorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoImageSearchTest {

    // SHELL-075 (no caller in the tree): its first use reads and parses the assets' img.json
    @Test
    public void theFirstUseLoadsTheImageList() {
        // The app holder must have the application before the singleton is first touched, because
        // its initialisation runs on that first access.
        AppHolder.getInstance().setApp(RuntimeEnvironment.getApplication());
        assertNotNull(VideoImageSearch.INSTANCE);
        // ShadowLog captures the log calls, so the init message shows that loading ran.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("VideoImageSearch----initData")));
    }
}
