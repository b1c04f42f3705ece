/*
 * Calls the courseware repository's reward grant against a stub backend. It checks the total read
 * from the reply and the JSON body and header that were posted. The request carries only a task id
 * and an amount. The module field and the auth header have to be added by the repository path the
 * call takes.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.bean.RewardGrantRequest;
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse;
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** STUDY-084: a courseware reward is granted by posting it as JSON; the new coin total comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelteRexRepoTest {
    @Test
    public void grantRewardPostsTheRewardAndReadsTheNewTotal() throws Exception {
        // The signed-in backend is built with token "t-4". The posted Authorization header is
        // later expected to be exactly that string, with no prefix.
        Backend backend = SignedIn.as("t-4");
        // The canned reply gives old total 10 plus reward 3, which makes the new total 13.
        backend.answer("/course/v1/courseware/reward/grant",
                "{\"code\":200,\"msg\":\"ok\",\"data\":{\"old_total_amount\":10,\"reward_amount\":3,\"new_total_amount\":13}}");

        RewardGrantRequest request = new RewardGrantRequest();
        request.setTask_id(12);
        request.setReward_amount(3);
        // runBlocking lets Java call the suspend grantReward. The lambda's continuation c goes in
        // as its last argument, after the IO dispatcher.
        RewardGrantResponse granted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> TelteRexRepo.INSTANCE.grantReward(request, Dispatchers.getIO(), c));

        assertEquals(13, granted.getNew_total_amount());
        Backend.Received post = backend.last("/course/v1/courseware/reward/grant");
        JsonObject body = JsonParser.parseString(post.body).getAsJsonObject();
        assertEquals(3, body.get("reward_amount").getAsInt());
        // The request never sets a module, so "super_read" has to be filled in by the request type
        // or the repository.
        assertEquals("super_read", body.get("module").getAsString());
        assertEquals("t-4", post.header("Authorization"));
    }
}
