/*
 * Binds the card_mode_ai_tercher_msg layout, exposing its RelativeLayout root, a head ImageView,
 * an OptionsView and a title TextView. inflate creates the view tree and passes it to bind, which
 * requires all three ids and throws on the first one it cannot find.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.view.OptionsView;

public final class CardModeAiTercherMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvHeadView;

  @NonNull
  public final OptionsView mOptionsView;

  @NonNull
  public final TextView mTvMsgTitle;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private CardModeAiTercherMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mIvHeadView, @NonNull OptionsView mOptionsView,
      @NonNull TextView mTvMsgTitle) {
    this.rootView = rootView;
    this.mIvHeadView = mIvHeadView;
    this.mOptionsView = mOptionsView;
    this.mTvMsgTitle = mTvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardModeAiTercherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardModeAiTercherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for LayoutParams only; attachment happens through addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_mode_ai_tercher_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardModeAiTercherMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.mIvHeadView;
      ImageView mIvHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mIvHeadView == null) {
        break missingId;
      }

      id = R.id.mOptionsView;
      // mOptionsView must be an OptionsView or a subclass of it; any other view class under this
      // id causes a cast error at this assignment.
      OptionsView mOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (mOptionsView == null) {
        break missingId;
      }

      id = R.id.mTvMsgTitle;
      TextView mTvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMsgTitle == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a RelativeLayout.
      return new CardModeAiTercherMsgBinding((RelativeLayout) rootView, mIvHeadView, mOptionsView,
          mTvMsgTitle);
    }
    // Example: if only mTvMsgTitle is absent, the first two lookups pass, id holds
    // R.id.mTvMsgTitle, and the exception names that id in package:id/mTvMsgTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
