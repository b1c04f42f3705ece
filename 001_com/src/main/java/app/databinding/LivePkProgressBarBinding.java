/*
 * bind requires eight children of a ConstraintLayout root, checked in a fixed order from blue_img
 * to red_percentage_text, and throws with the first absent one's name; the binding then only
 * exposes them as fields, leaving the bar widths and texts to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.ui.view.LivePkStudentGroupView;

/**
 * Binds ds_layout_pk_progress_bar_view: the two teams' share of the score as a blue and a red
 * bar meeting at the lightning icon, their percentages, and each team's ranked members.
 */
public final class LivePkProgressBarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return the narrower type, which bind ensures
   * with its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blueImg;

  @NonNull
  public final TextView bluePercentageText;

  @NonNull
  public final ImageView lightningImg;

  /**
   * A custom view class; if the id belongs to a view of another class, the assignment from the
   * generic lookup fails with ClassCastException.
   */
  @NonNull
  public final LivePkStudentGroupView pkGroupLeft;

  @NonNull
  public final LivePkStudentGroupView pkGroupRight;

  @NonNull
  public final ConstraintLayout progressCl;

  @NonNull
  public final ImageView redImg;

  @NonNull
  public final TextView redPercentageText;

  /**
   * Private, so instances come only from bind, and each field is non-null as annotated.
   */
  private LivePkProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blueImg,
      @NonNull TextView bluePercentageText, @NonNull ImageView lightningImg,
      @NonNull LivePkStudentGroupView pkGroupLeft, @NonNull LivePkStudentGroupView pkGroupRight,
      @NonNull ConstraintLayout progressCl, @NonNull ImageView redImg,
      @NonNull TextView redPercentageText) {
    this.rootView = rootView;
    this.blueImg = blueImg;
    this.bluePercentageText = bluePercentageText;
    this.lightningImg = lightningImg;
    this.pkGroupLeft = pkGroupLeft;
    this.pkGroupRight = pkGroupRight;
    this.progressCl = progressCl;
    this.redImg = redImg;
    this.redPercentageText = redPercentageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePkProgressBarBinding bind(@NonNull View root) {
    // The lookups reassign id each time so the final message names the failing id; a layout
    // without pk_group_right, for example, passes the first four checks and then reports
    // pk_group_right.
    int id = R.id.blue_img;
    ImageView blue = ViewBindings.findChildViewById(root, id);
    if (blue != null) {
      id = R.id.blue_percentage_text;
      TextView bluePercentage = ViewBindings.findChildViewById(root, id);
      if (bluePercentage != null) {
        id = R.id.lightning_img;
        ImageView lightning = ViewBindings.findChildViewById(root, id);
        if (lightning != null) {
          id = R.id.pk_group_left;
          LivePkStudentGroupView left = ViewBindings.findChildViewById(root, id);
          if (left != null) {
            id = R.id.pk_group_right;
            LivePkStudentGroupView right = ViewBindings.findChildViewById(root, id);
            if (right != null) {
              id = R.id.progress_cl;
              ConstraintLayout progress = ViewBindings.findChildViewById(root, id);
              if (progress != null) {
                id = R.id.red_img;
                ImageView red = ViewBindings.findChildViewById(root, id);
                if (red != null) {
                  id = R.id.red_percentage_text;
                  TextView redPercentage = ViewBindings.findChildViewById(root, id);
                  if (redPercentage != null) {
                    // root is cast only after all eight children are found, so a root of another
                    // type fails here with ClassCastException even when every child exists.
                    return new LivePkProgressBarBinding((ConstraintLayout) root, blue,
                        bluePercentage, lightning, left, right, progress, red, redPercentage);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not among root's
    // resources.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
