/*
 * Checks KeyValueStore after init with the Robolectric Application. Each put method's value is
 * read back by the matching get, and a blank key is neither written nor read, so its get returns
 * the caller's default. init runs before each test because every test uses the one shared
 * INSTANCE.
 */
package app.kvstore;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The store as APP opens it at start: values of each type come back, blank keys never store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyValueStoreTest {

    @Before
    public void setUp() {
        KeyValueStore.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    // COMMON-074: KeyValueStore
    @Test
    public void valuesWrittenAfterTheAppStartsAreReadBack() {
        KeyValueStore.INSTANCE.putBoolean("guide_norrevan_shown", true);
        KeyValueStore.INSTANCE.putInt("cast_mode", 2);
        KeyValueStore.INSTANCE.putLong("last_cast", 42L);
        KeyValueStore.INSTANCE.putString("token", "abc");
        KeyValueStore.INSTANCE.putStringSet("ids", Collections.singleton("7"));

        // Each get is given a default unlike the stored value, so a match proves the value was
        // stored rather than defaulted.
        assertEquals(true, KeyValueStore.INSTANCE.getBoolean("guide_norrevan_shown", false));
        assertEquals(2, KeyValueStore.INSTANCE.getInt("cast_mode", 0));
        assertEquals(42L, KeyValueStore.INSTANCE.getLong("last_cast", 0L));
        assertEquals("abc", KeyValueStore.INSTANCE.getString("token", ""));
        assertEquals(Collections.singleton("7"), KeyValueStore.INSTANCE.getStringSet("ids", Collections.emptySet()));
    }

    @Test
    public void blankKeyIsNeitherStoredNorRead() {
        // The key is only whitespace. The next lines show that both it and the empty key give back
        // "default" rather than "x".
        KeyValueStore.INSTANCE.putString(" ", "x");

        assertEquals("default", KeyValueStore.INSTANCE.getString(" ", "default"));
        assertEquals("default", KeyValueStore.INSTANCE.getString("", "default"));
    }
}
