package skinstrategy;

import android.content.Context;

import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's strategy that reads skin packages from the app's assets
 * ("skins/NAME").
 */
public class PrimarySkinStrategy extends SkinResolver {
    public static final int TYPE = 0;

    @Override
    public String getSkinPath(Context context, String skinName) {
        return "skins/" + skinName;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
