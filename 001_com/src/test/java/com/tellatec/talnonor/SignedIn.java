package com.tellatec.talnonor;

import android.app.Application;
import android.content.Context;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;

import org.robolectric.RuntimeEnvironment;

/** The study tests' user: signed in with a token (the app's login providers), on the shared backend. */
public final class SignedIn {
    private SignedIn() {
    }

    public static Backend as(String token) throws Exception {
        Backend backend = PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", token).commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        return backend;
    }

    /** The latest request to path among those the backend got from index from on (this test's own). */
    public static Backend.Received since(Backend backend, int from, String path) {
        java.util.List<Backend.Received> all = backend.received();
        for (int i = all.size() - 1; i >= from; i--) {
            if (all.get(i).path.equals(path)) return all.get(i);
        }
        return null;
    }
}
