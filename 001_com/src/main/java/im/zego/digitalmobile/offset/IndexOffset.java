package im.zego.digitalmobile.offset;

/**
 * Converts a one-based value to a zero-based index.
 */
public final class IndexOffset {
    /**
     * Returns value - 1; zero is rejected with a NullPointerException.
     */
    public static int decrement(int value) {
        if (value == 0) {
            throw null;
        }
        // For example, 1 gives 0. Integer.MIN_VALUE wraps around to Integer.MAX_VALUE.
        return value - 1;
    }
}
