/*
 * Binds the activity_test_k_detail layout, whose root is a LinearLayout containing a header view,
 * a RecyclerView and a TextView. Inflating and binding are split, so a view tree built elsewhere
 * can also be bound. inflate builds the tree and calls bind, and bind checks each required child
 * before constructing the holder.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityTestKDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chvTitle;

  @NonNull
  public final RecyclerView rvTestK;

  @NonNull
  public final TextView tvTestK;

  private ActivityTestKDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView chvTitle, @NonNull RecyclerView rvTestK,
      @NonNull TextView tvTestK) {
    this.rootView = rootView;
    this.chvTitle = chvTitle;
    this.rvTestK = rvTestK;
    this.tvTestK = tvTestK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; parent is used here for layout
    // params, and the view is added explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_test_k_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chv_title;
      CommonHeaderView chvTitle = ViewBindings.findChildViewById(rootView, id);
      if (chvTitle == null) {
        break missingId;
      }

      id = R.id.rv_test_k;
      RecyclerView rvTestK = ViewBindings.findChildViewById(rootView, id);
      if (rvTestK == null) {
        break missingId;
      }

      id = R.id.tv_test_k;
      TextView tvTestK = ViewBindings.findChildViewById(rootView, id);
      if (tvTestK == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityTestKDetailBinding((LinearLayout) rootView, chvTitle, rvTestK, tvTestK);
    }
    // The stored id is converted to its full resource name, so the NullPointerException message
    // shows which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
