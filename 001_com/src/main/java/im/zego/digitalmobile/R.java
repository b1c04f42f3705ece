package im.zego.digitalmobile;

/**
 * Resource class, used to save resource items
 */
public final class R {
    private R() {}

    /**
     * Style item, stores layout attribute name
     */
    public static final class styleable {
        public static final int[] ZegoDigitalView = {};

        private styleable() {}
    }
}
