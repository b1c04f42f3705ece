/*
 * Binds the inflated introduce-training fragment layout to typed fields. The inflate overloads
 * inflate the layout resource and pass the resulting view to bind, which looks up ten child views
 * by ID and builds the binding. A binding object exists only if every lookup succeeds; otherwise
 * bind throws, naming the first missing ID. Fields are final and set once in the private
 * constructor, so instances are created only through inflate or bind.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_introduce_ixnoria_training. The root must be a RelativeLayout, and ten
 * child views must be present.
 */
public final class FragmentIntroduceIxnoriaTrainingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); the child fields below are all found inside its
   * subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holder2;

  @NonNull
  public final LinearLayout holder3;

  @NonNull
  public final ImageView holder4;
  @NonNull
  public final View holder5;

  @NonNull
  public final RelativeLayout holder8;

  @NonNull
  public final ImageView ivFragmentOpenIxnoria;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFragmentOpenIxnoria;

  @NonNull
  public final NestedScrollView nsFragmentIxnoriaTrainingNews;

  @NonNull
  public final TextView tvTitleDetail;

  private FragmentIntroduceIxnoriaTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holder2, @NonNull LinearLayout holder3, @NonNull ImageView holder4,
      @NonNull View holder5, @NonNull RelativeLayout holder8,
      @NonNull ImageView ivFragmentOpenIxnoria, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llFragmentOpenIxnoria,
      @NonNull NestedScrollView nsFragmentIxnoriaTrainingNews,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.holder2 = holder2;
    this.holder3 = holder3;
    this.holder4 = holder4;
    this.holder5 = holder5;
    this.holder8 = holder8;
    this.ivFragmentOpenIxnoria = ivFragmentOpenIxnoria;
    this.llFirst = llFirst;
    this.llFragmentOpenIxnoria = llFragmentOpenIxnoria;
    this.nsFragmentIxnoriaTrainingNews = nsFragmentIxnoriaTrainingNews;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceIxnoriaTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceIxnoriaTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind can run on the detached view; attachToParent then
    // adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_introduce_ixnoria_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceIxnoriaTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found. The checks run in the order listed, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.holder2;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has this ID; a found view of another type fails the generic cast instead.
      TextView holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.holder3;
      LinearLayout holder3 = ViewBindings.findChildViewById(rootView, id);
      if (holder3 == null) {
        break missingId;
      }

      id = R.id.holder4;
      ImageView holder4 = ViewBindings.findChildViewById(rootView, id);
      if (holder4 == null) {
        break missingId;
      }

      id = R.id.holder5;
      View holder5 = ViewBindings.findChildViewById(rootView, id);
      if (holder5 == null) {
        break missingId;
      }

      id = R.id.holder8;
      RelativeLayout holder8 = ViewBindings.findChildViewById(rootView, id);
      if (holder8 == null) {
        break missingId;
      }

      id = R.id.iv_fragment_open_ixnoria;
      ImageView ivFragmentOpenIxnoria = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentOpenIxnoria == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_fragment_open_ixnoria;
      LinearLayout llFragmentOpenIxnoria = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentOpenIxnoria == null) {
        break missingId;
      }

      id = R.id.ns_fragment_ixnoria_training_news;
      NestedScrollView nsFragmentIxnoriaTrainingNews = ViewBindings.findChildViewById(rootView, id);
      if (nsFragmentIxnoriaTrainingNews == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentIntroduceIxnoriaTrainingBinding((RelativeLayout) rootView, holder2,
          holder3, holder4, holder5, holder8, ivFragmentOpenIxnoria, llFirst,
          llFragmentOpenIxnoria, nsFragmentIxnoriaTrainingNews, tvTitleDetail);
    }
    // Converts the numeric ID into its resource name for the exception message, for example one
    // ending in id/holder5 if only holder5 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
