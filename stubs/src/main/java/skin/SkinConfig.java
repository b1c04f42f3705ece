package skin;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import skinengine.SkinEngine;
import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's set-up (the library is not served): collects the loader
 * strategies by type, the path provider and the flags, and hands them to {@link SkinEngine} on
 * {@link #apply()}.
 */
public final class SkinConfig {
    final Context context;
    final Map<Integer, SkinResolver> strategies = new LinkedHashMap<>();
    boolean debugMode;
    boolean checkMd5;
    boolean savePrefsWhenApply = true;

    private SkinConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SkinConfig create(Context context) {
        return new SkinConfig(context);
    }

    public SkinConfig addStrategy(SkinResolver strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    /** The path provider is one more strategy, under its own type. */
    public SkinConfig setPathProvider(SkinResolver provider) {
        return addStrategy(provider);
    }

    public SkinConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public SkinConfig setCheckMd5(boolean checkMd5) {
        this.checkMd5 = checkMd5;
        return this;
    }

    public SkinConfig setSavePrefsWhenApply(boolean save) {
        this.savePrefsWhenApply = save;
        return this;
    }

    public SkinEngine apply() {
        return SkinEngine.install(context, strategies);
    }
}
