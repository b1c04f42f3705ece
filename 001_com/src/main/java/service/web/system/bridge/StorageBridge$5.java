package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import service.web.panel.BasisView;

final class StorageBridge$5 implements ParamRunnable {
    JSONObject params;
    BasisView view;

    @Override
    public Object run(Object paramObject) {
        String str1 = this.params.getString("name");
        String str2 = this.params.getString("value");
        paramObject = this.params.getString("path");
        // A missing "overwrite" flag reads as false.
        boolean bool = this.params.getBooleanValue("overwrite");
        // path must start with a separator and end with one before name, e.g. "/dir/" + "f.txt".
        String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) paramObject + str1);
        if (file == null) {
            // A rejected path returns false without writing.
            return false;
        }
        // The third argument is the negation of overwrite.
        return FileUtils.writeFile(file, str2, !bool);
    }

    private static String resolveInBase(String base, String relative) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(base + relative).getCanonicalPath();
            // The canonical target must sit strictly below the base. ".." segments or links
            // pointing out give null.
            if (targetPath.startsWith(basePath + File.separator)) {
                return base + relative;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
