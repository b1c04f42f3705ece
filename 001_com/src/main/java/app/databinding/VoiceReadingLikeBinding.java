/*
 * Binds ds_layout_voice_reading_like, a ConstraintLayout holding two image views: the like icon
 * and its content image. inflate builds the tree detached and appends it to parent when one is
 * given. It then looks up ivLike and then ivLikeContent, and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class VoiceReadingLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView likeContent;

  public VoiceReadingLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView like,
      @NonNull ImageView likeContent) {
    this.rootView = rootView;
    this.like = like;
    this.likeContent = likeContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceReadingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached so the layout's own root is returned, then appended to parent, if any, as
    // its last child.
    View root = inflater.inflate(R.layout.ds_layout_voice_reading_like, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // If both images are missing, only ivLike is reported, since the first failure breaks out of
      // the block.
      id = R.id.ivLike;
      ImageView like = ViewBindings.findChildViewById(root, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ivLikeContent;
      ImageView likeContent = ViewBindings.findChildViewById(root, id);
      if (likeContent == null) {
        break missingId;
      }

      // The found views go to the constructor in lookup order, like first and then likeContent.
      // The root must be a ConstraintLayout for the cast to succeed.
      return new VoiceReadingLikeBinding((ConstraintLayout) root, like, likeContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
