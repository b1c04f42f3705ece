/*
 * Inflates the game interaction layout and finds its game container and close control by id,
 * keeping them as final fields next to the root. Callers use inflate once, then read the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/** Binds ds_layout_game_interaction_view: the game's container and its close button. */
public final class GameInteractionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final View closeButton;

  private GameInteractionBinding(@NonNull View rootView, @NonNull FrameLayout gameContainer,
      @NonNull View closeButton) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so any parent only supplies layout params. The view is added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_layout_game_interaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The close control is held as a plain View, so any view type under flGameClose fits, but the
    // container must be a FrameLayout.
    return new GameInteractionBinding(root,
        ViewBindings.findChildViewById(root, R.id.flGameContainer),
        ViewBindings.findChildViewById(root, R.id.flGameClose));
  }
}
