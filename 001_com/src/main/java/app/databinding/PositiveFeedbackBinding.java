/*
 * Binds ds_layout_positive_feedback, whose views are inflated straight into a parent that must be
 * given. It exposes that parent as the root, along with the Lottie animation view. inflate
 * attaches first, then searches the parent for the animation view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetra.aiclassroom.R;

public final class PositiveFeedbackBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnim;

  public PositiveFeedbackBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieAnim) {
    this.rootView = rootView;
    this.lottieAnim = lottieAnim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null is still rejected up front with a
    // NullPointerException whose message is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why the lookup below
    // searches parent and the binding's root is parent itself.
    inflater.inflate(R.layout.ds_layout_positive_feedback, parent);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(parent, id);
      if (lottieAnim == null) {
        break missingId;
      }

      return new PositiveFeedbackBinding(parent, lottieAnim);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
