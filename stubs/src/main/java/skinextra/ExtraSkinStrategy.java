package skinextra;

import android.content.Context;

import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's strategy that takes skin resources from the app itself
 * (resource names with the skin's suffix): the skin name is its own path.
 */
public class ExtraSkinStrategy extends SkinResolver {
    public static final int TYPE = 1;

    @Override
    public String getSkinPath(Context context, String skinName) {
        return skinName;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
