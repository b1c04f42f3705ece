/*
 * Gives typed access to the fragment_ixnoria_account_guide layout, whose RelativeLayout root is
 * exposed both through getRoot() and as mRlGuideView. inflate creates the tree and calls bind.
 * bind looks up one child, the TextView mIvClick, and throws an exception naming its id if it is
 * absent.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.R;

public final class FragmentIxnoriaAccountGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mIvClick;

  /**
   * Refers to the root layout itself, the same object that rootView holds.
   */
  @NonNull
  public final RelativeLayout mRlGuideView;

  private FragmentIxnoriaAccountGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mIvClick, @NonNull RelativeLayout mRlGuideView) {
    this.rootView = rootView;
    this.mIvClick = mIvClick;
    this.mRlGuideView = mRlGuideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that bind gets the layout root; attaching, if requested,
    // is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ixnoria_account_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaAccountGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvClick;
      // Typed as TextView, so the view with this id must be a TextView or a subclass.
      TextView mIvClick = ViewBindings.findChildViewById(rootView, id);
      if (mIvClick == null) {
        break missingId;
      }

      RelativeLayout rlRootView = (RelativeLayout) rootView;

      return new FragmentIxnoriaAccountGuideBinding((RelativeLayout) rootView, mIvClick,
          rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
