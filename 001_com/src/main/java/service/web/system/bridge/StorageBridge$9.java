package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import service.web.panel.BasisView;

final class StorageBridge$9 implements ParamRunnable {
    JSONObject params;
    BasisView view;

    @Override
    public Object run(Object paramObject) {
        String str = this.params.getString("name");
        paramObject = this.params.getString("path");
        // path must begin with a separator and end with one, e.g. "/p/" + "n.txt" →
        // ".../JSBridge/p/n.txt".
        String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) paramObject + str);
        if (file == null) {
            // Paths escaping the base return null without reading.
            return null;
        }
        // Contents are decoded as UTF-8.
        return FileUtils.readFile(file, "UTF-8");
    }

    private static String resolveInBase(String base, String relative) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(base + relative).getCanonicalPath();
            // Requires the canonical target to be strictly inside the base. "..", escaping links
            // and the base itself give null.
            if (targetPath.startsWith(basePath + File.separator)) {
                return base + relative;
            }
        } catch (IOException e) {
            // A canonicalization failure is treated as rejection.
            e.printStackTrace();
        }
        return null;
    }
}
