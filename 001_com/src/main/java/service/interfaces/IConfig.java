/*
 * Declares a serializable configuration service. Callers can get a SharedPreferences for a context
 * and file name, read boolean, string and int values by key with or without a default, start a zip
 * download, and fetch a list of update file names. The nested enum lists three save models, and
 * the nested interfaces are empty here.
 */
package service.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.List;

public interface IConfig extends Serializable {

    /**
     * @param oddleFile swf 名称
     * @return get from sharepreference
     */
    SharedPreferences getSp(Context context, String oddleFile);

    IBuilder makeDownBuilder(Context context);

    enum SaveModel {
        SAVE_FILE, SAVE_SPLIT, SAVE_RADOM
    }

    interface OnDownloadListener {

    }


    interface IBuilder {
    }

    interface IDownLoad {


    }

    Boolean getBoolean(Context context, String oddleFile, String key, boolean defaultValue);

    /**
     * The overload without a default leaves a missing key's result to the implementation.
     */
    Boolean getBoolean(Context context, String oddleFile, String key);

    String getString(Context context, String oddleFile, String key, String defaultValue);

    String getString(Context context, String oddleFile, String key);

    Integer getInt(Context context, String oddleFile, String key);


    Integer getInt(Context context, String oddleFile, String key, int defaultValue);

    void downloadZip(Context context);

    List<String> getUpdateFile();

}
