/*
 * Robolectric test in which a DigitalBasicConfig with a header provider and a params provider
 * builds a DefaultTimeoutClient, whose DigitalApi2 posts a preload request to the test backend.
 * The test finds that request among those the backend received. It checks that the header arrived
 * and that the body holds the business type and id together with the provider's user_id.
 */
package app.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydetra.busi.digital.bean.DigitalBasicConfig;
import com.sydetra.busi.digital.bean.DigitalPreloadRequest;
import com.sydetra.busi.digital.bean.DigitalPreloadResponse;
import com.sydetra.component.net.BaseResponse;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.digital.net.DefaultTimeoutClient;
import backend.Backend;
import backend.TestBackend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The digital human's preload through its client: the config's headers and params go with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DigitalApi2Test {

    // COMMON-061: DigitalApi2 + DefaultTimeoutClient (its caller is DigitalBusinessRepository)
    @Test
    public void preloadCarriesTheConfigsHeadersAndParams() throws Exception {
        Backend backend = TestBackend.start();
        // Requests received before this count come from earlier work, so only the ones after it
        // are searched.
        int before = backend.received().size();
        DigitalBasicConfig config = new DigitalBasicConfig();
        config.setHeaderProvider(() -> Collections.singletonMap("x-student", "s-41"));
        config.setParamsProvider(() -> Collections.singletonMap("user_id", (Object) "u-41"));
        DigitalApi2 api = new DefaultTimeoutClient(config).getService(DigitalApi2.class);
        DigitalPreloadRequest request = new DigitalPreloadRequest(3);
        request.setBusiness_id(88);

        // preload is a suspend function; runBlocking calls it from Java with the continuation and
        // waits for the answer.
        BaseResponse<DigitalPreloadResponse> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.preload(request, cont));

        assertEquals(200, answer.getCode());
        Backend.Received sent = null;
        List<Backend.Received> received = backend.received();
        // If several preload requests match, the last one is kept.
        for (Backend.Received r : received.subList(before, received.size())) {
            if (r.path.equals("/course/v1/digitalhuman/preload")) sent = r;
        }
        assertEquals("s-41", sent.header("x-student"));
        // The 3 passed to the request's constructor is expected as business_type, and the setter's
        // 88 as business_id.
        assertTrue(sent.body, sent.body.contains("\"business_type\":3") && sent.body.contains("\"business_id\":88")
                && sent.body.contains("\"user_id\":\"u-41\""));
    }
}
