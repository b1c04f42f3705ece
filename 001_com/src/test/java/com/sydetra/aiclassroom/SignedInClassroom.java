/*
 * Gives tests one call that starts the test backend, initialises the classroom manager singleton
 * with the application, and logs it in with a sign-in value issued by the same backend. It returns
 * the backend for further setup.
 */
package com.sydetra.aiclassroom;

import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.manager.ClassroomManager;

import kotlin.Unit;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The backend stand-in, with the classroom SDK started and signed in as 13800000000 (student 1001). */
public final class SignedInClassroom {
    private SignedInClassroom() {}

    public static Backend start() throws IOException {
        Backend backend = TestBackend.startWithProviders();
        ClassroomManager manager = ClassroomManager.Companion.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), false, option -> Unit.INSTANCE);
        // Login follows init and uses the value the returned backend issued for this account.
        manager.login("1001", backend.accounts().signIn("13800000000"));
        return backend;
    }
}
