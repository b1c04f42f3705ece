package skinsettings;

/**
 * Stand-in for the skin library's settings: the name and strategy of the skin in use ("" is the
 * app's own look).
 */
public final class SkinSettings {
    private static final SkinSettings INSTANCE = new SkinSettings();

    private String skinName = "";
    private int skinStrategy = -1;

    public static SkinSettings getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    public int getSkinStrategy() {
        return skinStrategy;
    }

    public void setSkin(String skinName, int skinStrategy) {
        this.skinName = skinName == null ? "" : skinName;
        this.skinStrategy = skinStrategy;
    }
}
