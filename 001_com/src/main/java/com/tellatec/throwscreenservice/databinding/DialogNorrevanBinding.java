package com.tellatec.throwscreenservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.throwscreenservice.R;

/**
 * The type Dialog norrevan binding.
 */
public final class DialogNorrevanBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Throw screen close.
   */
  @NonNull
  public final ImageView norreVanClose;
  /**
   * The Throw screen divider.
   */
  @NonNull
  public final View norreVanDivider;
  /**
   * The Throw screen help.
   */
  @NonNull
  public final TextView norreVanHelp;
  /**
   * The Throw screen list.
   */
  @NonNull
  public final RecyclerView norreVanList;
  /**
   * The Throw screen loading.
   */
  @NonNull
  public final RelativeLayout norreVanLoading;
  /**
   * The Throw screen loading img.
   */
  @NonNull
  public final ImageView norreVanLoadingImg;

  private DialogNorrevanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView norreVanClose, @NonNull View norreVanDivider,
      @NonNull TextView norreVanHelp, @NonNull RecyclerView norreVanList,
      @NonNull RelativeLayout norreVanLoading, @NonNull ImageView norreVanLoadingImg) {
    this.rootView = rootView;
    this.norreVanClose = norreVanClose;
    this.norreVanDivider = norreVanDivider;
    this.norreVanHelp = norreVanHelp;
    this.norreVanList = norreVanList;
    this.norreVanLoading = norreVanLoading;
    this.norreVanLoadingImg = norreVanLoadingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog norrevan binding.
   *
   * @param inflater the inflater
   * @return the dialog norrevan binding
   */
  @NonNull
  public static DialogNorrevanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog norrevan binding.
   *
   * @param inflater  the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the dialog norrevan binding
   */
  @NonNull
  public static DialogNorrevanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_norrevan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog norrevan binding.
   *
   * @param rootView the root view
   * @return the dialog norrevan binding
   */
  @NonNull
  public static DialogNorrevanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.throw_screen_close;
      ImageView norreVanClose = ViewBindings.findChildViewById(rootView, id);
      if (norreVanClose == null) {
        break missingId;
      }

      id = R.id.throw_screen_divider;
      View norreVanDivider = ViewBindings.findChildViewById(rootView, id);
      if (norreVanDivider == null) {
        break missingId;
      }

      id = R.id.throw_screen_help;
      TextView norreVanHelp = ViewBindings.findChildViewById(rootView, id);
      if (norreVanHelp == null) {
        break missingId;
      }

      id = R.id.throw_screen_list;
      RecyclerView norreVanList = ViewBindings.findChildViewById(rootView, id);
      if (norreVanList == null) {
        break missingId;
      }

      id = R.id.throw_screen_loading;
      RelativeLayout norreVanLoading = ViewBindings.findChildViewById(rootView, id);
      if (norreVanLoading == null) {
        break missingId;
      }

      id = R.id.throw_screen_loading_img;
      ImageView norreVanLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (norreVanLoadingImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other view throws
      // ClassCastException.
      return new DialogNorrevanBinding((RelativeLayout) rootView, norreVanClose,
          norreVanDivider, norreVanHelp, norreVanList, norreVanLoading,
          norreVanLoadingImg);
    }
    // Reached only through a break, with id holding the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
