/*
 * Binds ds_dialog_ops_show, a FrameLayout whose one required child is a web view. inflate inflates
 * detached and attaches to parent only when attachToParent is true. If wv_liveOps_content is
 * absent, it fails with a NullPointerException naming that view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.sydetra.aiclassroom.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sydetra.component.web.webview.DsWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DsWebView webView;

  public WebViewBinding(@NonNull FrameLayout rootView, @NonNull DsWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates ds_dialog_ops_show, the side panel's web view. */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_dialog_ops_show, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent only shapes the
    // root's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    DsWebView webView = ViewBindings.findChildViewById(root, R.id.wv_liveOps_content);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.wv_liveOps_content));
    }
    // The root cast needs a FrameLayout at the top of the layout.
    return new WebViewBinding((FrameLayout) root, webView);
  }
}
