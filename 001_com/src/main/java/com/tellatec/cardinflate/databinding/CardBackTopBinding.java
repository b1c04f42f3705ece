/*
 * Binds the card_back_top layout, a RelativeLayout root holding one required child view. inflate
 * builds it and may add it to a parent, and then bind looks the child up by id and throws if it is
 * absent.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.cardinflate.R;

public final class CardBackTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backTopV;

  private CardBackTopBinding(@NonNull RelativeLayout rootView, @NonNull View backTopV) {
    this.rootView = rootView;
    this.backTopV = backTopV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBackTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBackTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_back_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_top_v;
      // The child is typed as plain View, so the lookup checks only its presence at this id, not
      // its class.
      View backTopV = ViewBindings.findChildViewById(rootView, id);
      if (backTopV == null) {
        break missingId;
      }

      return new CardBackTopBinding((RelativeLayout) rootView, backTopV);
    }
    // The message carries the resource name of back_top_v, the only id this binding can report
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
