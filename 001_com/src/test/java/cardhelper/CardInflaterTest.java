package cardhelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which home cards have enough data to show: per-type list sizes; bad JSON and unknown types don't. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardInflaterTest {

    // COMMON-080: CardInflater
    // HOME-011: card JSON validation (cardhelper.CardInflater, the built copy of CardInflateManager)
    @Test
    public void cardTypesNeedTheirItemCounts() {
        CardInflater cards = CardInflater.INSTANCE;
        assertTrue(cards.hasCardItems(0, "{\"list\":[{}]}"));
        assertFalse(cards.hasCardItems(0, "{\"list\":[]}"));
        assertFalse(cards.hasCardItems(0, "{}"));

        assertTrue(cards.hasCardItems(1, "[{},{}]"));
        assertFalse(cards.hasCardItems(1, "[{},{},{}]"));
        assertTrue(cards.hasCardItems(2, "[{},{},{}]"));
        assertFalse(cards.hasCardItems(2, "[{},{}]"));
        assertTrue(cards.hasCardItems(4, "[{}]"));

        assertTrue(cards.hasCardItems(5, "{\"list\":[{}]}"));
        assertFalse(cards.hasCardItems(5, "{\"list\":[]}"));

        assertFalse(cards.hasCardItems(1, "not json"));
        assertFalse(cards.hasCardItems(99, "[{}]"));
    }
}
