package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import service.web.panel.BasisView;

final class StorageBridge$12 implements ParamRunnable {
    JSONObject params;
    BasisView view;

    @Override
    public Object run(Object paramObject) {
        paramObject = this.params.getString("name");
        String str = this.params.getString("path");
        // Target is base + path + name with no separator added. For example, path "/a/" and name
        // "b.txt" give ".../JSBridge/a/b.txt".
        String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", str + (String) paramObject);
        if (file == null) {
            // Paths outside the base directory yield false without touching the file system.
            return false;
        }
        return FileUtils.deleteFile(file);
    }

    private static String resolveInBase(String base, String relative) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(base + relative).getCanonicalPath();
            // The canonical target must lie strictly below the base. "..", links leading out, or
            // the base itself are rejected.
            if (targetPath.startsWith(basePath + File.separator)) {
                return base + relative;
            }
        } catch (IOException e) {
            // An IOException while canonicalizing also rejects the path.
            e.printStackTrace();
        }
        return null;
    }
}
