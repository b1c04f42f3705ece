/*
 * Binds ds_layout_voice_reading for typed access to its status frame, status and loading icons,
 * progress bar and three texts under a ConstraintLayout root. inflate inflates detached and
 * appends the root to parent when one is given. It then checks nine children in order and throws a
 * NullPointerException naming the first one missing. The card view and the top icon are required
 * by those checks but kept in no field, and the frame field holds the flStatusLayout view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class VoiceReadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ProgressBar loadingStatusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView status;

  public VoiceReadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivStatusIcon, @NonNull ProgressBar loadingStatusIcon,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView content,
      @NonNull TextView remainingTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivStatusIcon = ivStatusIcon;
    this.loadingStatusIcon = loadingStatusIcon;
    this.progressBar = progressBar;
    this.content = content;
    this.remainingTime = remainingTime;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the return value is the layout's own root; passing parent still
    // lets its layout parameters apply.
    View root = inflater.inflate(R.layout.ds_layout_voice_reading, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // cardView is looked up only so that its absence aborts inflation.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flStatusLayout;
      FrameLayout flStatusLayout = ViewBindings.findChildViewById(root, id);
      if (flStatusLayout == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(root, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // ivTopIcon, like cardView, is checked and then dropped; the constructor never sees it.
      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(root, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      // The view with id loadingStatusIcon must be a ProgressBar; it is exposed under that id.
      id = R.id.loadingStatusIcon;
      ProgressBar loadingStatusIcon = ViewBindings.findChildViewById(root, id);
      if (loadingStatusIcon == null) {
        break missingId;
      }

      // Two ProgressBar children are required, loadingStatusIcon and progressBar, and each goes to
      // its own field. Swapping the ids in the layout would therefore swap the fields.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // content is an AppCompatTextView, so a plain TextView at tvContent would throw
      // ClassCastException here rather than the missing-view error.
      AppCompatTextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(root, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      // flStatusLayout is passed as frame, the second constructor argument. The root cast requires
      // a ConstraintLayout at the top of the layout.
      return new VoiceReadingBinding((ConstraintLayout) root, flStatusLayout, ivStatusIcon,
          loadingStatusIcon, progressBar, content, remainingTime, status);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
