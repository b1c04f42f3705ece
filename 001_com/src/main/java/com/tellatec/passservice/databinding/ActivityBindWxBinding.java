/*
 * Binds the views of activity_bind_wx. inflate inflates the layout and passes it to bind, which
 * looks up the header and the text view by id and wraps them together with the LinearLayout root.
 * A missing view ends in a NullPointerException that names its id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Binding for activity_bind_wx: the title bar and the bind button.
 */
public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView bindWxHeader;

  @NonNull
  public final TextView tvLoginCommon;

  /**
   * Private: instances come only from bind, after both views are found.
   */
  private ActivityBindWxBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView bindWxHeader, @NonNull TextView tvLoginCommon) {
    this.rootView = rootView;
    this.bindWxHeader = bindWxHeader;
    this.tvLoginCommon = tvLoginCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the root passed to bind is the layout itself.
    // Asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; falling through means both were found.
    missingId: {
      id = R.id.bind_wx_header;
      CommonHeaderView bindWxHeader = ViewBindings.findChildViewById(rootView, id);
      if (bindWxHeader == null) {
        break missingId;
      }
      id = R.id.tv_login_common;
      TextView tvLoginCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCommon == null) {
        break missingId;
      }
      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityBindWxBinding((LinearLayout) rootView, bindWxHeader, tvLoginCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
