/*
 * Keeps an Android Context given at construction and takes a parsed InitBean through handleInit,
 * which reads its list of per-app entries.
 */
package rich;

import android.content.Context;

import java.util.List;

/**
 * 处理初始化返回的结果数据
 */
public class InitResultHandler {

    public Context context;

    public InitResultHandler(Context context) {
        this.context = context;
    }

    /**
     * 对初始化返回数据进行处理
     */
    public final void handleInit(InitBean bean) {
        List<InitBean.Info> info = bean.info;

    }

}
