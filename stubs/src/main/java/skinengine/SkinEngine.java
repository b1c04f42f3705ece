package skinengine;

import android.content.Context;

import java.io.File;
import java.util.Map;

import skinsettings.SkinSettings;
import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's engine: it resolves a skin through the strategy of the given
 * type and records it in {@link SkinSettings}. A file path that does not exist fails the load; the
 * views are not re-themed (the library's resource swapping is not rebuilt).
 */
public final class SkinEngine {
    private static SkinEngine instance;

    private final Context context;
    private final Map<Integer, SkinResolver> strategies;

    private SkinEngine(Context context, Map<Integer, SkinResolver> strategies) {
        this.context = context;
        this.strategies = strategies;
    }

    public static synchronized SkinEngine install(Context context, Map<Integer, SkinResolver> strategies) {
        instance = new SkinEngine(context, strategies);
        return instance;
    }

    /** Null until a SkinConfig has been applied. */
    public static synchronized SkinEngine getInstance() {
        return instance;
    }

    public void loadSkin(String skinName, SkinLoadListener listener, int strategyType) {
        listener.onStart();
        SkinResolver strategy = strategies.get(strategyType);
        if (strategy == null) {
            listener.onFail("no skin strategy of type " + strategyType);
            return;
        }
        String path = strategy.getSkinPath(context, skinName);
        if (path == null || (path.startsWith("/") && !new File(path).isFile())) {
            listener.onFail("skin not found: " + path);
            return;
        }
        SkinSettings.getInstance().setSkin(skinName, strategyType);
        listener.onSuccess();
    }

    /** Back to the app's own look. */
    public void restoreDefaultTheme() {
        SkinSettings.getInstance().setSkin("", -1);
    }

    public interface SkinLoadListener {
        void onStart();

        void onSuccess();

        void onFail(String error);
    }
}
