package skinaddon;

import android.content.Context;

import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's strategy for skins that ship as add-on packages installed
 * beside the app: the skin name is the package's name.
 */
public class AddonSkinStrategy extends SkinResolver {
    public static final int TYPE = 3;

    @Override
    public String getSkinPath(Context context, String skinName) {
        return skinName;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
