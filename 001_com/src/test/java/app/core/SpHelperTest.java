/*
 * Robolectric test of SpHelper. Values written through one getInstance call are read back through
 * fresh calls with the same file name, while the same keys read through another file name return
 * their defaults.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpHelperTest {

    @Before
    public void setUp() {
        // The test application is set before each test, ahead of any SpHelper use.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valuesStayInTheirOwnFileAndPersistAcrossGetInstance() {
        SpHelper.getInstance("sp_main").putBoolean("main_showPrivacy_v2", true);
        SpHelper.getInstance("sp_main").put("OPEN_INSTALL_BIND_TYPE", "2");

        assertEquals(true, SpHelper.getInstance("sp_main").getBoolean("main_showPrivacy_v2", false));
        assertEquals("2", SpHelper.getInstance("sp_main").getString("OPEN_INSTALL_BIND_TYPE", ""));
        // The defaults come back from "config", so neither key leaked into that file.
        assertEquals(false, SpHelper.getInstance("config").getBoolean("main_showPrivacy_v2", false));
        assertEquals("", SpHelper.getInstance("config").getString("OPEN_INSTALL_BIND_TYPE", ""));
    }
}
