/*
 * Binds ds_dialog_magic_coin, a ConstraintLayout root with a frame and three text views. inflate
 * inflates detached and attaches only when attachToParent is true. It then checks the four
 * children with nested ifs and returns from the innermost branch once all are found. Every failing
 * path falls through to one throw, which names whichever id was assigned last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.sydetra.aiclassroom.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public TextsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.frame = frame;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates ds_dialog_magic_coin: the state frame, the exchange text, the lesson's and the total coins. */
  @NonNull
  public static TextsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_dialog_magic_coin, parent, false);
    // With attachToParent true, parent must be non-null. With false, parent only supplies layout
    // parameters to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is reassigned just before each lookup, so on failure it holds the missing view's id. For
    // example, if tv_magicCoin_obtainInLesson is absent, id equals that id when the throw is
    // reached.
    int id = R.id.fl_magicCoin_stateLayout;
    FrameLayout frame = ViewBindings.findChildViewById(root, id);
    if (frame != null) {
      id = R.id.tv_magicCoin_exchangeText;
      TextView first = ViewBindings.findChildViewById(root, id);
      if (first != null) {
        id = R.id.tv_magicCoin_obtainInLesson;
        TextView second = ViewBindings.findChildViewById(root, id);
        if (second != null) {
          id = R.id.tv_magicCoin_total;
          TextView third = ViewBindings.findChildViewById(root, id);
          if (third != null) {
            return new TextsLayoutBinding((ConstraintLayout) root, frame, first, second, third);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
