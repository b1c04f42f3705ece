/*
 * Checks with Robolectric that SignatureRequester.INSTANCE posts its parameters to a local Backend
 * at the signature path and returns the signature and timestamp of a code 200 answer. It also
 * checks that code 500 and code 100130 answers come back as a DException and a WarningException
 * carrying the code. Each test gets a new Backend whose url is put in a system property, and
 * tearDown clears that property before it stops the server. The test answers the same path again
 * between calls, so its steps only hold in the order written.
 */
package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.tellatec.archservice.data.net.DException;
import com.tellatec.archservice.data.net.WarningException;
import com.tellatec.data.model.TXSecretKeyResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.AppHolder;
import backend.Backend;
import com.tellatec.passservice.PassServices;

/** The player signature comes from the backend; ResponseHelper turns failure codes into exceptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = {"signature"})
public class SignatureRequesterTest {
    // The test both answers and inspects this path, so the requester must post to exactly this
    // path for the assertions to see its request.
    private static final String PATH = "/common/tencent/getSignature";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        // Fresh statics (instrumentedPackages): SignatureRequester keeps the host it first saw,
        // and any earlier test's log upload may have asked it first; the router and login
        // provider are started here again.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = new Backend();
        System.setProperty(Backend.URL_PROPERTY, backend.url());
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so this is cleared first; no later test then
        // sees the address of a stopped server.
        System.clearProperty(Backend.URL_PROPERTY);
        backend.stop();
    }

    // COMMON-047: SignatureRequester; COMMON-050: ResponseHelper success and failure codes
    @Test
    public void signatureIsFetchedAndFailureCodesThrow() throws Exception {
        backend.answer(PATH, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"timestamp\":1700000000,\"signature\":\"c2ln\"}}");

        TXSecretKeyResponse key = SignatureRequester.INSTANCE.fetchSignature(Collections.singletonMap("type", "vod"));

        assertEquals("c2ln", key.getSignature());
        // 1700000000 fits in an int, but the test expects it back as a long.
        assertEquals(1700000000L, key.getTimestamp());
        Backend.Received sent = backend.last(PATH);
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertEquals("vod", sent.params.get("type"));

        backend.answer(PATH, "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        try {
            SignatureRequester.INSTANCE.fetchSignature(Collections.emptyMap());
            // fail() throws an AssertionError, which is not an Exception, so the catch below
            // cannot swallow it.
            fail();
        } catch (Exception e) {
            // The cast also checks the type: any other exception type fails the test with a
            // ClassCastException.
            assertEquals(500, ((DException) e).getCode());
            assertEquals("busy", ((DException) e).getMsg());
        }

        backend.answer(PATH, "{\"code\":100130,\"msg\":\"warning\",\"data\":null}");
        try {
            SignatureRequester.INSTANCE.fetchSignature(Collections.emptyMap());
            fail();
        } catch (Exception e) {
            assertEquals(100130, ((WarningException) e).getCode());
        }
    }
}
