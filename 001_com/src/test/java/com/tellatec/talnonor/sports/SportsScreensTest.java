package com.tellatec.talnonor.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.event.EventMessage;
import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.sports.ui.TelveTixShareActivity;
import com.tellatec.talnonor.study.data.model.PartEntity;
import com.tellatec.talnonor.study.ui.PartClickHelper;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import component.event.EventDispatcher;

import java.io.File;
import java.time.Duration;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-035/036: the lesson's training-video part, as the lesson player's part list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportsScreensTest {
    private Application app;

    @Before
    public void signIn() throws Exception {
        SignedIn.as("t-36");
        app = RuntimeEnvironment.getApplication();
    }

    private Intent clickPart(int readStatus) throws Exception {
        PartEntity part = new PartEntity();
        part.type = 9;
        part.id = 73;
        part.isLock = 1;
        part.readStatus = readStatus;
        PartClickHelper.INSTANCE.handlePartClick(part, 5, 7, 2, (lesson, position) -> Unit.INSTANCE, (code, position) -> Unit.INSTANCE);
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** A finished training-video part opens its results page, which shares the page and its bottom bar as one image. */
    @Test
    public void finishedPartOpensTheResultsPageAndSharesIt() throws Exception {
        Intent intent = clickPart(3);
        assertEquals(TelveTixShareActivity.class.getName(), intent.getComponent().getClassName());
        TelveTixShareActivity page = Robolectric.buildActivity(TelveTixShareActivity.class, intent).setup().visible().get();
        assertEquals(UrlConfig.UrlConfigImpl.getShareUrl() + "?course_id=5&lesson_id=7&lesson_task_id=73",
                shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());

        File shot = new File(app.getCacheDir(), "dbj_webview_share_jietu.jpg");
        shot.delete();
        EventDispatcher.getInstance().dispatch(new EventMessage(1048659, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(shot.length() > 0);
    }
}
