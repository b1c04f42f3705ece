/*
 * Acts as a JavaScript bridge by intercepting prompt dialogs. Each prompt message is parsed as a
 * JSON request and routed either to a static dispatch method registered under its handler name or
 * to the BasisView. The returned string goes back to the page as the prompt's answer. The class
 * also forwards load progress to a WebFlow and asks the BasisView for its error page when the
 * title signals a failure.
 */
package service.web.system;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.core.Logger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.panel.WebFlow;
import service.web.system.bridge.CommonBridge;
import service.web.system.bridge.CommonUIBridge;
import service.web.system.bridge.CoreBridge;
import service.web.system.bridge.DebugBridge;
import service.web.system.bridge.FetchBridge;
import service.web.system.bridge.StorageBridge;

/**
 * 页面辅助客户端
 */

public class AgentWebChromeClient extends WebChromeClient {
    protected BasisView basisView;
    protected WebFlow webFlow;

    // 预先加载jsBridgeClass
    private static final Map<String, Method> bridgeMethods = new HashMap<String, Method>();

    static {
        // Filled once when the class loads and shared by all instances; each key must match the
        // handler field sent from JavaScript exactly, or the request falls through to the
        // BasisView.
        bridgeMethods.put("Common", CommonBridge.dispatchMethod);
        bridgeMethods.put("CommonUI", CommonUIBridge.dispatchMethod);
        bridgeMethods.put("Core", CoreBridge.dispatchMethod);
        bridgeMethods.put("Debug", DebugBridge.dispatchMethod);
        bridgeMethods.put("Fetch", FetchBridge.dispatchMethod);
        bridgeMethods.put("Storage", StorageBridge.dispatchMethod);
    }

    // 执行 jsBridge 处理
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        Logger.log("Web", "url=" + url, message);
        try {
            // A message that is not valid JSON throws here and lands in the outer catch, which
            // answers the prompt with null.
            final JSONObject object = JSON.parseObject(message);
            String handler = object.getString("handler");
            String action = object.getString("action");
            JSONObject params = null;
            try {
                // If params holds something other than an object, the failure is swallowed and
                // params stays null.
                params = object.getJSONObject("params");
            } catch (Exception e) {
            }
            String callbackId = object.getString("callbackId");
            String callbackFunction = object.getString("callbackFunction");
            // Only the exact msgType "sync" counts as synchronous; a missing or different value
            // means asynchronous.
            boolean isSync = "sync".equals(object.getString("msgType"));
            // bridge
            String rs = null;
            Method bridgeCall = bridgeMethods.get(handler);
            if (bridgeCall != null) {
                // A null target works because the dispatch methods are static; arguments must
                // follow their declared parameter order, and a non-String result throws
                // ClassCastException, which is caught below.
                rs = (String) bridgeCall.invoke(null, action, isSync, callbackId, callbackFunction, params, this.basisView);
            } else {
                rs = this.basisView.handleBridgeCall(handler, action, isSync, callbackId, callbackFunction, params);
            }
            result.confirm(rs);
        } catch (Exception e) {
            Logger.log("Web", "url=" + url, "bridge call failed: " + e);
            result.confirm(null);
        }
        // Returning true tells WebView the prompt was handled, so no dialog is shown.
        return true;
    }

    // 获取网页加载进度
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (this.webFlow != null) {
            this.webFlow.onProgress(progress, view.getUrl());
        }
    }

    // 处理404错误
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Only a title exactly equal to one of these two strings shows the error page.
        if (title != null && title.length() > 0 && (title.equals("网页无法打开") || title.equals("404"))) {
            if (this.basisView != null) {
                this.basisView.showErrorPage(true);
            }
        }
    }
}
