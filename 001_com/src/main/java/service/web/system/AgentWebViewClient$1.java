package service.web.system;

import android.text.TextUtils;
import android.webkit.ValueCallback;

class AgentWebViewClient$1 implements ValueCallback<String> {
    AgentWebViewClient client;

    AgentWebViewClient$1() {
    }

    @Override
    public void onReceiveValue(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            client.titleBlank = true;
            return;
        }
        client.titleBlank = false;
    }
}
