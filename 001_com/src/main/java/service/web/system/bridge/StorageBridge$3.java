package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import service.web.panel.BasisView;

final class StorageBridge$3 implements ParamRunnable {
    JSONObject params;
    BasisView view;

    @Override
    public Object run(Object paramObject) {
        String str = this.params.getString("name");
        paramObject = this.params.getString("path");
        // path must begin with a separator. "a/" would produce ".../JSBridgea/..." and fail the
        // containment check.
        String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) paramObject + str);
        if (file == null) {
            // A path outside the base reads nothing and returns null.
            return null;
        }
        // The file is read as UTF-8.
        return FileUtils.readFile(file,"UTF-8");
    }

    private static String resolveInBase(String base, String relative) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(base + relative).getCanonicalPath();
            // Only targets whose canonical path lies strictly under the base are accepted.
            // Traversal and escaping links give null.
            if (targetPath.startsWith(basePath + File.separator)) {
                return base + relative;
            }
        } catch (IOException e) {
            // A failed canonicalization counts as rejection.
            e.printStackTrace();
        }
        return null;
    }
}
