package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sydetra.component.web.webview.DsWebView;

/**
 * Holds a FrameLayout root and its DsWebView. Nothing here inflates or checks them, so the caller
 * supplies both.
 */
public final class WebViewContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DsWebView webView;

    public WebViewContainerBinding(@NonNull FrameLayout rootView, @NonNull DsWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
