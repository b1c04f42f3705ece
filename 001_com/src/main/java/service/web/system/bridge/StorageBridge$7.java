package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import service.web.panel.BasisView;

final class StorageBridge$7 implements ParamRunnable {
    JSONObject params;
    BasisView view;

    @Override
    public Object run(Object paramObject) {
        String str = this.params.getString("name");
        paramObject = this.params.getString("path");
        // Concatenation adds no separators, so path needs a leading and trailing one, e.g. "/x/" +
        // "y" → ".../JSBridge/x/y".
        String file = resolveInBase(this.view.getWebView().getContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge", (String) paramObject + str);
        if (file == null) {
            // Paths resolving outside the base return false and delete nothing.
            return false;
        }
        return FileUtils.deleteFile(file);
    }

    private static String resolveInBase(String base, String relative) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(base + relative).getCanonicalPath();
            // The containment check uses canonical paths; the base itself and anything above it
            // are refused.
            if (targetPath.startsWith(basePath + File.separator)) {
                return base + relative;
            }
        } catch (IOException e) {
            // An IOException rejects the path.
            e.printStackTrace();
        }
        return null;
    }
}
