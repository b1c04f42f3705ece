/*
 * Calls HomeImgPreDownload.preDownload twice against the pass-services backend and reads the
 * result through HomeRepository.getLocalHome. With pre_home_switch true, a stored home JSON with
 * empty content stays after the page request goes out. With it false, the fetched first page
 * replaces it, and 14 cards are read back. setUp records the backend's log size, so since only
 * sees requests from this test.
 */
package com.tellatec.homebusiness.ui;

import static org.junit.Assert.assertEquals;
import static com.tellatec.talnonor.SignedIn.since;

import android.app.Application;

import app.core.SpHelper;
import app.home.data.HomeRepository;
import backend.Backend;
import com.tellatec.homebusiness.data.model.HomeResponse;
import com.tellatec.passservice.PassServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The splash screen's pre-download of the first home page (HOME-003): its JSON is cached for the
 * home tab's fallback, unless the preview switch keeps the stored one. HomeRepository fixes its
 * URLs at first use: a sandbox of its own (not HomeFragmentTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.home"})
public class HomeImgPreDownloadTest {
    private Backend backend;
    private int from;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
        // Marks where this test's requests start in the shared log; since searches only after this
        // index.
        from = backend.received().size();
    }


    @Test
    public void preDownloadCachesTheFirstPageForTheTabsFallbackUnlessSwitchedOff() throws Exception {
        SpHelper sp = SpHelper.getInstance("sp_main");
        sp.putBoolean("pre_home_switch", true);
        sp.putString("main_home_json", "{\"time\":\"1\",\"content\":[]}");
        HomeImgPreDownload.INSTANCE.preDownload();
        PassServices.await(() -> since(backend, from, "/assembly/page_index") != null);
        // The request having gone out does not mean its reply is handled; the pause gives a write
        // to main_home_json time to happen, so the assert below would catch it.
        Thread.sleep(300);
        assertEquals(0, HomeRepository.INSTANCE.getLocalHome().content.size());

        sp.putBoolean("pre_home_switch", false);
        HomeImgPreDownload.INSTANCE.preDownload();
        // Polls until the stored JSON no longer holds the empty content list, that is, until the
        // downloaded page has been stored.
        PassServices.await(() -> !sp.getString("main_home_json", "").contains("\"content\":[]"));
        HomeResponse cached = HomeRepository.INSTANCE.getLocalHome();
        assertEquals(14, cached.content.size());
        assertEquals(0, cached.content.get(0).type);
        // since returns the first page_index request after from, so this checks the page_id that
        // the pre-download asked for.
        assertEquals("1000", since(backend, from, "/assembly/page_index").params.get("page_id"));
    }
}
