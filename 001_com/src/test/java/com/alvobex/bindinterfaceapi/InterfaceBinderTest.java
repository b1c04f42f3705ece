/*
 * Tests a singleton service locator that holds a list of implementation classes and returns one
 * cached instance per interface. The first test compares that list with the names on the first
 * line of the class.json asset, split on '#', keeping only names that load. The second test clears
 * the shared singleton and fills its list by hand. It then checks that a lookup is cached and that
 * the three bad cases throw, matched by the text of their messages.
 */
package com.alvobex.bindinterfaceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data sources' service locator: the list the app loads at start, and one cached instance per interface. */
@RunWith(RobolectricTestRunner.class)
public class InterfaceBinderTest {

    /**
     * There is one interface with two implementations, so a lookup can find exactly one match or
     * two.
     */
    public interface Greeter {}
    public static class HelloGreeter implements Greeter {}
    public static class OtherGreeter implements Greeter {}

    // LIVE-041: the app start reads assets/class.json.
    @Test
    public void appStartLoadsTheLoadableNamesOfAssetsClassJson() throws Exception {
        // Only the first line is read, so every name has to sit on that line.
        String line = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("class.json"))).readLine();
        Set<Class> expected = new HashSet<>();
        for (String name : line.split("#")) {
            try {
                // Names that do not resolve are skipped here, so the binder's list must leave them
                // out the same way.
                expected.add(Class.forName(name));
            } catch (ClassNotFoundException ignored) {
            }
        }
        // The comparison is between sets, so order and duplicates in the list do not affect it.
        assertEquals(expected, new HashSet<>(InterfaceBinder.getInstance().implClasses));
    }

    // LIVE-041: one cached instance per interface.
    @Test
    public void getImplCachesTheSingleImplementationAndRejectsOthers() {
        InterfaceBinder binder = InterfaceBinder.getInstance();
        // Clearing also drops cached instances; otherwise the two-implementation lookup below
        // would return the cached HelloGreeter instead of throwing.
        binder.clear();
        binder.implClasses.add(HelloGreeter.class);
        Greeter first = binder.getImpl(Greeter.class);
        assertTrue(first instanceof HelloGreeter);
        // The second lookup must return the very same object, not a new instance.
        assertSame(first, binder.getImpl(Greeter.class));

        binder.clear();
        binder.implClasses.add(HelloGreeter.class);
        binder.implClasses.add(OtherGreeter.class);
        // Messages are matched by substring, so their exact wording, spelling included, must stay
        // as it is.
        assertThrows("more then one impl", () -> binder.getImpl(Greeter.class));
        assertThrows("not a  interface", () -> binder.getImpl(HelloGreeter.class));
        binder.clear();
        assertThrows("has nothing impl", () -> binder.getImpl(Greeter.class));
    }

    /**
     * The helper fails if the call returns normally. fail() throws AssertionError, which is not a
     * RuntimeException, so it escapes the catch.
     */
    private static void assertThrows(String message, Runnable call) {
        try {
            call.run();
            fail("expected: " + message);
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
