/*
 * Holds the views of the view_k_player_200 layout: a Button, two ImageViews and a LinearLayout
 * under a RelativeLayout root. inflate creates the tree and optionally attaches it, then bind
 * looks up the four ids in order and throws for the first absent one, so any holder it returns has
 * every field set.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;

public final class ViewKPlayer200Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mButton;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvTrumpet;

  @NonNull
  public final LinearLayout mLinearLayout200;

  /**
   * Only bind calls this, and only once all four lookups are non-null.
   */
  private ViewKPlayer200Binding(@NonNull RelativeLayout rootView, @NonNull Button mButton,
      @NonNull ImageView mIvBack, @NonNull ImageView mIvTrumpet,
      @NonNull LinearLayout mLinearLayout200) {
    this.rootView = rootView;
    this.mButton = mButton;
    this.mIvBack = mIvBack;
    this.mIvTrumpet = mIvTrumpet;
    this.mLinearLayout200 = mLinearLayout200;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKPlayer200Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKPlayer200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_k_player_200, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKPlayer200Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup jumps past the return to the throw,
    // carrying the failing id.
    missingId: {
      id = R.id.mButton;
      Button mButton = ViewBindings.findChildViewById(rootView, id);
      if (mButton == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvTrumpet;
      ImageView mIvTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (mIvTrumpet == null) {
        break missingId;
      }

      id = R.id.mLinearLayout200;
      LinearLayout mLinearLayout200 = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout200 == null) {
        break missingId;
      }

      return new ViewKPlayer200Binding((RelativeLayout) rootView, mButton, mIvBack, mIvTrumpet,
          mLinearLayout200);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
