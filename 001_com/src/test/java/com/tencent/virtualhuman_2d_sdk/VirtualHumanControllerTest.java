package com.tencent.virtualhuman_2d_sdk;

import android.app.Application;

import com.tencent.youtu.YTCommonInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * CLASSROOM-065: the avatar controller over the stand-in of its native libraries (YTCommon,
 * virtualhuman_rust; robolectric.properties): they load, and init goes on to the offline licence
 * check, which finds none, then to the licence server, which refuses: no engine is made, nothing runs.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualHumanControllerTest {

    @Test
    public void initStopsAtTheRefusedLicence() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> errors = new ArrayList<>();
        VirtualHumanParam param = new VirtualHumanParam();
        param.appId = "vh-app";
        param.secretKey = "vh-key";
        param.errorCallback = (code, msg) -> errors.add(code + " " + msg);
        VirtualHumanController controller = new VirtualHumanController(app, param);
        VirtualHumanTextureView view = new VirtualHumanTextureView(app);
        controller.setRenderView(view);

        assertEquals(VirtualHumanController.ERROR_LICENSE_INVALID, controller.initHuman());
        controller.startHuman();

        assertEquals(List.of(VirtualHumanController.ERROR_LICENSE_INVALID + " license error：" + YTCommonInterface.LICENSE_REFUSED), errors);
        assertFalse(controller.isRunning());
        assertSame(view, controller.getRenderView());
    }
}
