/*
 * Groups the views of a CardView-rooted panel: an image, a DraggableView, two LinearLayouts, a
 * RecyclerView, a TextView, a VideoPlayerLayout and a RaiseHandView. No inflate is defined here,
 * so callers pass views they have already found to the constructor, which stores them as given.
 * getRoot returns the CardView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydetra.aiclassroom.live.ui.view.DraggableView;
import com.sydetra.aiclassroom.live.ui.view.RaiseHandView;
import com.sydetra.aiclassroom.live.ui.view.VideoPlayerLayout;

public final class LiveRoomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DraggableView draggableView;

  /**
   * The only field marked nullable, so code reading it must check for null before use.
   */
  @Nullable
  public final LinearLayout optionalLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VideoPlayerLayout videoPlayer;

  @NonNull
  public final RaiseHandView raiseHandView;

  /**
   * Nothing here checks the arguments. The annotations alone state which ones may be null.
   */
  public LiveRoomBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull DraggableView draggableView, @Nullable LinearLayout optionalLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull VideoPlayerLayout videoPlayer,
      @NonNull RaiseHandView raiseHandView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.draggableView = draggableView;
    this.optionalLayout = optionalLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.videoPlayer = videoPlayer;
    this.raiseHandView = raiseHandView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
