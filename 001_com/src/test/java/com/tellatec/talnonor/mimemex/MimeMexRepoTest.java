/*
 * Checks the challenge repository against the test backend. Reading a show's info parses its video
 * URL and interaction id, and sends the page source as a query parameter. Posting a report sends a
 * JSON body carrying the signed-in token as Authorization. Both suspend functions are called from
 * Java through runBlocking, so each request has finished before it is asserted.
 */
package com.tellatec.talnonor.mimemex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.mimemex.data.model.MimeMexInfoBean;
import com.tellatec.talnonor.mimemex.data.model.MimeMexReportRequestBean;
import com.tellatec.talnonor.mimemex.data.repo.MimeMexRepo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** STUDY-063: the talk-show challenge's info comes from the backend; its report is posted as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MimeMexRepoTest {
    // COMMON-045: MimeMexApi
    @Test
    public void infoIsReadAndTheReportIsPosted() throws Exception {
        // The backend returned here records every request the assertions read, and its token is
        // the one expected in the Authorization header at the end.
        Backend backend = SignedIn.as("t-3");

        // A Kotlin suspend function is called from Java by passing runBlocking's continuation c as
        // the last argument. runBlocking holds the test thread until the call returns.
        MimeMexInfoBean info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MimeMexRepo.INSTANCE.getMimeMexInfo(7, 2, Dispatchers.getIO(), c));
        assertEquals("/video/mimemex7.mp4", info.getVideoUrl());
        assertEquals(70, info.getInteractInfo().getInteractId());
        // The second argument, 2, reaches the backend as the page_source query parameter and is
        // read back as a string.
        assertEquals("2", backend.last("/course/v1/mimemex/info").params.get("page_source"));

        // Of the three constructor values, only 70 and 12 are checked below, as interact_id and
        // interaction_voice_seconds.
        MimeMexReportRequestBean report = new MimeMexReportRequestBean(70, 30, 12);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MimeMexRepo.INSTANCE.mimeMexReport(report, Dispatchers.getIO(), c));
        // The body is parsed as JSON rather than matched as text, so field order and spacing do
        // not affect the checks.
        JsonObject body = JsonParser.parseString(backend.last("/course/v1/mimemex/interact/report").body).getAsJsonObject();
        assertEquals(70, body.get("interact_id").getAsInt());
        assertEquals(12, body.get("interaction_voice_seconds").getAsInt());
        // The header holds exactly the token given to SignedIn.as, with nothing in front of it.
        assertEquals("t-3", backend.last("/course/v1/mimemex/interact/report").header("Authorization"));
    }
}
