/*
 * Gives typed access to the three required children of the view_uquestion100_option layout, one
 * ImageView and two TextViews under a RelativeLayout root. inflate builds the layout and passes
 * its root to bind, which finds every child by ID or throws naming the first one it cannot find.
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

public final class ViewUquestion100OptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView uq100OptionIv;

  @NonNull
  public final TextView uq100OptionLetterTv;

  @NonNull
  public final TextView uq100OptionTextTv;

  /**
   * Reached only from bind once all three views are known to be non-null.
   */
  private ViewUquestion100OptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView uq100OptionIv, @NonNull TextView uq100OptionLetterTv,
      @NonNull TextView uq100OptionTextTv) {
    this.rootView = rootView;
    this.uq100OptionIv = uq100OptionIv;
    this.uq100OptionLetterTv = uq100OptionLetterTv;
    this.uq100OptionTextTv = uq100OptionTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUquestion100OptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUquestion100OptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_uquestion100_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in field order. If uq100_option_iv is found but uq100_option_letter_tv
   * is not, id still holds the letter view's ID at the break, uq100_option_text_tv is never
   * searched, and the exception names the letter view.
   */
  @NonNull
  public static ViewUquestion100OptionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out of the block and report its ID.
    int id;
    missingId: {
      id = R.id.uq100_option_iv;
      ImageView uq100OptionIv = ViewBindings.findChildViewById(rootView, id);
      if (uq100OptionIv == null) {
        break missingId;
      }

      id = R.id.uq100_option_letter_tv;
      TextView uq100OptionLetterTv = ViewBindings.findChildViewById(rootView, id);
      if (uq100OptionLetterTv == null) {
        break missingId;
      }

      id = R.id.uq100_option_text_tv;
      TextView uq100OptionTextTv = ViewBindings.findChildViewById(rootView, id);
      if (uq100OptionTextTv == null) {
        break missingId;
      }

      // Both checks passed; the cast requires the root to be a RelativeLayout.
      return new ViewUquestion100OptionBinding((RelativeLayout) rootView, uq100OptionIv,
          uq100OptionLetterTv, uq100OptionTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
