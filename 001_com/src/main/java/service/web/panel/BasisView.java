package service.web.panel;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

/**
 * 容器依赖
 */

public interface BasisView {

    // 获取webView
    WebView getWebView();

    // 显示错误页
    void showErrorPage(boolean show);

    // 处理通知
    void notifyResult(String callFun, String result, String data);

    // call handler
    String handleBridgeCall(String handler, String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params);


}
