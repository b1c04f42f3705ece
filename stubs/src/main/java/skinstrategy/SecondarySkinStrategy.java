package skinstrategy;

import android.content.Context;

import java.io.File;

import skinsource.SkinResolver;

/**
 * Stand-in for the skin library's strategy that reads skin packages from the SD card folder
 * (external files/skins/NAME).
 */
public class SecondarySkinStrategy extends SkinResolver {
    public static final int TYPE = 2;

    @Override
    public String getSkinPath(Context context, String skinName) {
        return new File(context.getExternalFilesDir("skins"), skinName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
