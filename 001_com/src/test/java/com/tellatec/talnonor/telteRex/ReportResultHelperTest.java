/*
 * Calls ReportResultHelper.submitParams for a courseware interaction and reads the JSON bodies the
 * signed-in backend recorded. submit passes task 12, courseware 88, 3 coins, component "quiz-1",
 * round 2 and page 5 in one blocking call. GRANT_AND_STEP must post to both paths and return the
 * grant's answer, even when the step post fails. STEP_ONLY must post no grant and return null.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean;
import com.tellatec.talnonor.telteRex.bean.ReportResultMode;
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse;
import com.tellatec.talnonor.telteRex.util.ReportResultHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * STUDY-089: a courseware page's interaction result is reported as the mode says: reward grant and
 * step result together (the grant counts even when the step report fails), or the step alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportResultHelperTest {
    private static final String STEP = "/course/v1/interaction/step/result";
    private static final String GRANT = "/course/v1/courseware/reward/grant";

    /**
     * Blocks on the suspend call. The 2L argument comes back as the step body's round_id and the 5
     * as page_no in both bodies.
     */
    private static RewardGrantResponse submit(ReportResultMode mode) throws InterruptedException {
        CoursewareParamsBean detail = new CoursewareParamsBean();
        detail.setTask_id(12);
        detail.setAi_courseware_id(88);
        Map<String, Object> params = new HashMap<>();
        params.put("coins", 3);
        params.put("courseware_component_id", "quiz-1");
        params.put("report_data", "{\"score\":90}");
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ReportResultHelper().submitParams(params, mode, detail, 2L, 5, c));
    }

    /**
     * Parses the latest request recorded on path as a JSON object.
     */
    private static JsonObject body(Backend backend, String path) {
        return JsonParser.parseString(backend.last(path).body).getAsJsonObject();
    }

    @Test
    public void grantAndStepPostBothAndReturnTheGrant() throws Exception {
        Backend backend = SignedIn.as("t-5");
        RewardGrantResponse granted = submit(ReportResultMode.GRANT_AND_STEP);
        // The expected 13 is the new total from the backend's grant answer, which this class
        // doesn't set.
        assertEquals(13, granted.getNew_total_amount());
        // The coins param is sent as reward_amount.
        assertEquals(3, body(backend, GRANT).get("reward_amount").getAsInt());
        assertEquals(5, body(backend, GRANT).get("page_no").getAsInt());
        assertEquals("quiz-1", body(backend, GRANT).get("courseware_component_id").getAsString());
        assertEquals(88, body(backend, STEP).get("ai_courseware_id").getAsInt());
        assertEquals(5, body(backend, STEP).get("page_no").getAsInt());
        assertEquals("{\"score\":90}", body(backend, STEP).get("report_data").getAsString());
    }

    @Test
    public void aFailedStepReportStillGivesTheGrant() throws Exception {
        Backend backend = SignedIn.as("t-5");
        // Only the step path fails; the grant must still come back.
        backend.answer(STEP, 500, "{\"code\":500,\"msg\":\"busy\"}");
        try {
            assertEquals(13, submit(ReportResultMode.GRANT_AND_STEP).getNew_total_amount());
        } finally {
            // Restores an OK step answer, so later tests on the same backend aren't left with the
            // failure.
            backend.answer(STEP, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }

    @Test
    public void stepOnlyPostsNoGrant() throws Exception {
        Backend backend = SignedIn.as("t-5");
        // Counts earlier grant requests first, so requests from other tests can't affect the
        // comparison.
        int grants = (int) backend.received().stream().filter(r -> r.path.equals(GRANT)).count();
        assertNull(submit(ReportResultMode.STEP_ONLY));
        assertEquals(grants, backend.received().stream().filter(r -> r.path.equals(GRANT)).count());
        // Here round_id comes from the 2L argument that submit passes.
        assertEquals(2, body(backend, STEP).get("round_id").getAsInt());
    }
}
