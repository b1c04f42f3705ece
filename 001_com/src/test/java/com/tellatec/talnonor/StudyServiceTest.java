/*
 * Resolves the study service through the app's service manager after the app holder and router are
 * set up, then checks its type and four folder paths. The resource path is compared in full
 * against the files dir; the other three only by their last segment, since their roots are not
 * asserted.
 */
package com.tellatec.talnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppHolder;
import app.router.Router;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.serviceinterface.interfacc.IStudyService;
import com.tellatec.talnonor.service.StudyServiceImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-004: the /study/study_service provider resolves and names the part's local folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyServiceTest {

    @Test
    public void providerGivesTheStudyFolders() {
        Application app = RuntimeEnvironment.getApplication();
        // Both are set before the service lookup below.
        AppHolder.getInstance().setApp(app);
        Router.init(app);

        IStudyService service = AppServiceManager.INSTANCE.getStudyService();
        assertTrue(service instanceof StudyServiceImpl);
        assertEquals(app.getFilesDir().getPath() + File.separator + "literaryMimeMex", service.getMimeMexResourcePath());
        assertTrue(service.getRootPath().endsWith(File.separator + "MXCourseware"));
        assertTrue(service.getStorageRootPath().endsWith(File.separator + "SRCourseware"));
        assertTrue(service.getLogDirPath().endsWith(File.separator + "telteRexDigitalRtc"));
    }
}
