package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Holds a LinearLayout root with two text views. The caller supplies all three, and the fields
 * never change after construction. inflate binds ds_dialog_no_support_action: its confirm text
 * (first) and its message (second).
 */
public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_dialog_no_support_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LinearTextBinding((LinearLayout) root,
        ViewBindings.findChildViewById(root, R.id.tv_no_support_confirm),
        ViewBindings.findChildViewById(root, R.id.tv_no_support_message));
  }
}
