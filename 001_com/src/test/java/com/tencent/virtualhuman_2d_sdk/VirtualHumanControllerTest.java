package com.tencent.virtualhuman_2d_sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** The avatar controller without its native engine: init fails before the licence check, and nothing runs. */
@RunWith(RobolectricTestRunner.class)
public class VirtualHumanControllerTest {

    @Test
    public void initFailsWithoutTheNativeEngine() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> errors = new ArrayList<>();
        VirtualHumanParam param = new VirtualHumanParam();
        param.appId = "vh-app";
        param.secretKey = "vh-key";
        param.errorCallback = (code, msg) -> errors.add(code + " " + msg);
        VirtualHumanController controller = new VirtualHumanController(app, param);
        VirtualHumanTextureView view = new VirtualHumanTextureView(app);
        controller.setRenderView(view);

        assertEquals(VirtualHumanController.ERROR_INIT_MODEL, controller.initHuman());
        controller.startHuman();

        assertEquals(List.of(VirtualHumanController.ERROR_INIT_MODEL + " failed to load native library"), errors);
        assertFalse(controller.isRunning());
        assertSame(view, controller.getRenderView());
    }
}
