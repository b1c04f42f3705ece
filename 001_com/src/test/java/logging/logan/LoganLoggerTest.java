package logging.logan;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydetra.core.log.LogConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local log goes to the config's folder, else to "logan" in the app's external files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoganLoggerTest {

    // COMMON-076: LoganLogger (no caller in the tree)
    @Test
    public void logFolderIsTheConfigsOrTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        File own = new File(app.getFilesDir(), "lesson-logs");
        new LoganLogger().init(app, new LogConfig.Builder().path(own.getPath()).appName("0123456789abcdef").build());
        assertTrue(own.isDirectory());

        new LoganLogger().init(app, null);
        assertTrue(new File(app.getExternalFilesDir(null), "logan").isDirectory());
    }
}
