package skinsource;

import android.content.Context;

/**
 * Stand-in for the skin library's loader strategy (the library is not served): a strategy of one
 * type turns a skin name into the path of its skin package.
 */
public abstract class SkinResolver {

    public abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();
}
