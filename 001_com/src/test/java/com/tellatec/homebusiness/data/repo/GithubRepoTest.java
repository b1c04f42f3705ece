/*
 * Runs the repository search against the pass-services test backend. The backend is given a canned
 * answer at /search/repositories, the suspending getSearchRepo is run to completion with
 * runBlocking on the IO dispatcher, and the parsed response is checked field by field. The request
 * the backend logged for that call is checked for its q parameter.
 */
package com.tellatec.homebusiness.data.repo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.Backend;
import com.tellatec.homebusiness.data.model.Repo;
import com.tellatec.homebusiness.data.model.RepoSearchResponse;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home part's leftover repository search demo (HOME-008): nothing in the tree calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GithubRepoTest {

    // HOME-008: GithubRepo's search (no caller in the tree) asks its fixed query and parses the items
    @Test
    public void searchAsksItsQueryAndParsesTheFoundRepositories() throws Exception {
        Backend backend = PassServices.backend();
        PassServices.start(RuntimeEnvironment.getApplication());
        backend.answer("/search/repositories", "{\"total_count\":1,\"items\":[{\"id\":7,\"name\":\"nihao\","
                + "\"full_name\":\"xh/nihao\",\"owner\":{\"login\":\"xh\",\"avatar_url\":\"a.png\"},\"stargazers_count\":3}]}");
        try {
            // Counting the requests logged so far lets SignedIn.since look only at requests made
            // after this point, not ones logged earlier.
            int from = backend.received().size();
            // The Kotlin suspend function is called from Java by passing through the continuation
            // that runBlocking supplies; the scope argument is unused.
            RepoSearchResponse found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    GithubRepo.INSTANCE.getSearchRepo(Dispatchers.getIO(), cont));
            assertEquals(Integer.valueOf(1), found.getCount());
            Repo repo = found.getItems().get(0);
            assertEquals("xh/nihao", repo.getFullName());
            assertEquals("xh", repo.getOwner().getLogin());
            assertEquals(Integer.valueOf(3), repo.getStars());
            assertEquals("nihao", SignedIn.since(backend, from, "/search/repositories").params.get("q"));
        } finally {
            // Putting back a generic success body keeps the canned repository list from answering
            // any later request to this path on the same backend.
            backend.answer("/search/repositories", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }
}
