package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.WindowManager;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.WeiQiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppHolder;
import app.router.Router;

/** VIDEO-012: the Go demo screen opens full screen with its board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoWeiqiActivityTest {
    @Test
    public void opensFullScreenWithTheBoard() {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        Router.init(RuntimeEnvironment.getApplication());
        DemoWeiqiActivity activity = Robolectric.buildActivity(DemoWeiqiActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.go_view) instanceof WeiQiView);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
