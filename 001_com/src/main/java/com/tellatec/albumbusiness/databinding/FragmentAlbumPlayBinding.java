/*
 * Binds the album play screen, whose root is a LinearLayout. inflate builds the tree, and bind
 * fetches eleven child views by ID: a container, close and more images, name and total texts with
 * a total root, a nested scroll view, a recommendation root, a RecyclerView, the
 * CommonVideoPlayerUi player view and a top placeholder text. Lookups run in a fixed order, and
 * the first missing ID aborts with a NullPointerException naming it. The resulting binding holds
 * every view as a non-null final field.
 */
package com.tellatec.albumbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.albumbusiness.R;
import com.alvobex.videoliveui.CommonVideoPlayerUi;

public final class FragmentAlbumPlayBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout albumContainer;

  @NonNull
  public final ImageView albumPlayBtnClose;

  @NonNull
  public final ImageView albumPlayMore;

  @NonNull
  public final TextView albumPlayName;

  @NonNull
  public final NestedScrollView albumPlayNestedScrollView;

  @NonNull
  public final LinearLayout albumPlayRecommendRoot;

  @NonNull
  public final RecyclerView albumPlayRecyclerView;

  @NonNull
  public final TextView albumPlayTotal;

  @NonNull
  public final RelativeLayout albumPlayTotalRoot;

  /**
   * Custom player view from com.alvobex.videoliveui. The layout must declare this class at
   * albumVideoUi, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final CommonVideoPlayerUi albumVideoUi;

  /**
   * Typed as a TextView, so the layout must declare a TextView or a subclass at
   * view_top_placeholder for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView viewTopPlaceholder;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private FragmentAlbumPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout albumContainer, @NonNull ImageView albumPlayBtnClose,
      @NonNull ImageView albumPlayMore, @NonNull TextView albumPlayName,
      @NonNull NestedScrollView albumPlayNestedScrollView,
      @NonNull LinearLayout albumPlayRecommendRoot, @NonNull RecyclerView albumPlayRecyclerView,
      @NonNull TextView albumPlayTotal, @NonNull RelativeLayout albumPlayTotalRoot,
      @NonNull CommonVideoPlayerUi albumVideoUi, @NonNull TextView viewTopPlaceholder) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumPlayBtnClose = albumPlayBtnClose;
    this.albumPlayMore = albumPlayMore;
    this.albumPlayName = albumPlayName;
    this.albumPlayNestedScrollView = albumPlayNestedScrollView;
    this.albumPlayRecommendRoot = albumPlayRecommendRoot;
    this.albumPlayRecyclerView = albumPlayRecyclerView;
    this.albumPlayTotal = albumPlayTotal;
    this.albumPlayTotalRoot = albumPlayTotalRoot;
    this.albumVideoUi = albumVideoUi;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the parent, when given, only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.fragment_album_play, parent, false);
    // A true flag with a null parent makes the next call throw NullPointerException, since nothing
    // checks the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup leaves the inflated root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPlayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any null lookup breaks out to the error code below,
    // while success returns from within.
    missingId: {
      // id is assigned before each lookup so the error path knows which ID failed. For example, if
      // albumPlayName is absent, id still holds R.id.albumPlayName after the break.
      id = R.id.album_container;
      FrameLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.albumPlayBtnClose;
      ImageView albumPlayBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayBtnClose == null) {
        break missingId;
      }

      id = R.id.albumPlayMore;
      ImageView albumPlayMore = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayMore == null) {
        break missingId;
      }

      id = R.id.albumPlayName;
      TextView albumPlayName = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayName == null) {
        break missingId;
      }

      id = R.id.albumPlayNestedScrollView;
      NestedScrollView albumPlayNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayNestedScrollView == null) {
        break missingId;
      }

      id = R.id.albumPlayRecommendRoot;
      LinearLayout albumPlayRecommendRoot = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayRecommendRoot == null) {
        break missingId;
      }

      id = R.id.albumPlayRecyclerView;
      RecyclerView albumPlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayRecyclerView == null) {
        break missingId;
      }

      id = R.id.albumPlayTotal;
      TextView albumPlayTotal = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayTotal == null) {
        break missingId;
      }

      id = R.id.albumPlayTotalRoot;
      RelativeLayout albumPlayTotalRoot = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayTotalRoot == null) {
        break missingId;
      }

      id = R.id.albumVideoUi;
      // Found like any other view; null here means only that the ID is absent, not that the type
      // differs.
      CommonVideoPlayerUi albumVideoUi = ViewBindings.findChildViewById(rootView, id);
      if (albumVideoUi == null) {
        break missingId;
      }

      id = R.id.view_top_placeholder;
      TextView viewTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout uses another root.
      return new FragmentAlbumPlayBinding((LinearLayout) rootView, albumContainer, albumPlayBtnClose,
          albumPlayMore, albumPlayName, albumPlayNestedScrollView, albumPlayRecommendRoot,
          albumPlayRecyclerView, albumPlayTotal, albumPlayTotalRoot, albumVideoUi,
          viewTopPlaceholder);
    }
    // getResourceName turns the int ID into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
