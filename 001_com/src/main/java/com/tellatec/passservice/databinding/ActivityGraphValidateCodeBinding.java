/*
 * Binds the activity_graph_validate_code layout, a RelativeLayout root holding a WebViewScroll. As
 * in the other bindings, inflate builds the tree and hands it to bind. bind's only required lookup
 * is the web view, and a missing one raises a NullPointerException naming its id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.webservice.view.WebViewScroll;

public final class ActivityGraphValidateCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than finding
   * a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebViewScroll mWebView;

  private ActivityGraphValidateCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull WebViewScroll mWebView) {
    this.rootView = rootView;
    this.container = container;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_graph_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphValidateCodeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException before the mWebView check.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.mWebView;
      WebViewScroll mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so getRoot() and
      // container are the same view.
      return new ActivityGraphValidateCodeBinding((RelativeLayout) rootView, container, mWebView);
    }
    // Reached only when mWebView is absent, so the message always names the mWebView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
