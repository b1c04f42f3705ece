/*
 * Binds the refresh footer layout, a LinearLayout root holding one text view, to typed fields.
 * inflate builds ds_refresh_footer and passes the root to bind, which must find tvTextView or else
 * throws, naming that ID.
 */
package com.sydetra.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.core.base.R;

/**
 * 刷新底部布局 binding
 */
public final class DsRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextView;

  /**
   * Private so a binding is only built by bind after tvTextView was found.
   */
  private DsRefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.ds_refresh_footer, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      return new DsRefreshFooterBinding((LinearLayout) rootView, tvTextView);
    }
    // Only one lookup exists, so reaching here always means tvTextView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
