/*
 * Makes /message/info answer with code 100130, opens MassageActivity and waits until a listener
 * for event 1048630 receives an EventMessage. Its data must be a WarningData with a positive local
 * id, and the activity's request must have asked for page 1. The @After step puts back the
 * /message/info answer from the backend/home.json resource, so later tests in the run get normal
 * messages again.
 */
package app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.tellatec.archservice.data.ov.WarningData;
import com.tellatec.homebusiness.message.MassageActivity;
import com.tellatec.passservice.PassServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import backend.TestBackend;
import component.event.EventDispatcher;

/**
 * A request answered with the warning code (100130): ResponseHelper has WarningStateManager build
 * the warning, which the view model's launch hands to the app as event 1048630 instead of an error.
 * Runs in the message centre's own sandbox (MessageRepository fixes its URL at first use).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.message"})
public class ResponseHelperTest {
    private Backend backend;

    @After
    public void answerTheMessagesAgain() throws Exception {
        // The resource is a JSON object keyed by path, and only its /message/info entry is taken
        // and registered again.
        try (InputStreamReader in = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("backend/home.json"), StandardCharsets.UTF_8)) {
            backend.answer("/message/info", JsonParser.parseReader(in).getAsJsonObject().get("/message/info").toString());
        }
    }

    // COMMON-050: ResponseHelper + WarningStateManager, the warning code's branch
    @Test
    public void aWarningAnswerReachesTheAppAsTheWarningEvent() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
        // The backend is shared by the run, so requests already recorded are counted here and
        // skipped when this test's request is looked up below.
        int from = backend.received().size();
        backend.answer("/message/info", "{\"code\":100130,\"msg\":\"访问预警\",\"data\":{}}");
        List<EventMessage> warnings = new ArrayList<>();
        EventListener2 listener = warnings::add;
        EventDispatcher.getInstance().register(1048630, listener);
        // The finally block removes the listener even if waiting throws, so it cannot collect
        // events from later tests.
        try {
            Robolectric.buildActivity(MassageActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MassageActivity.class)).setup();
            TestBackend.idleUntil(() -> !warnings.isEmpty());
        } finally {
            EventDispatcher.getInstance().unregister(1048630, listener);
        }
        assertEquals(1, warnings.size());
        WarningData data = (WarningData) warnings.get(0).getData();
        assertTrue(data.getLocalWarningId() > 0);
        Backend.Received asked = backend.received().stream().skip(from)
                .filter(r -> r.path.equals("/message/info")).findFirst().orElse(null);
        // page must be "1", the first page the activity asks for when it opens.
        assertEquals("1", asked.params.get("page"));
    }
}
