/*
 * Inflates the role-selection dialog layout and looks up its list, confirm button and ext view by
 * id, keeping them as final fields beside the root. A caller builds it once through inflate, then
 * reads the fields directly. getRoot hands back the inflated view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/** Binds ds_dialog_select_role: the role list, the confirm button and the leave link. */
public final class DsDialogSelectRoleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView roleRecycleView;

  @NonNull
  public final Button roleConfirm;

  @NonNull
  public final View extLayout;

  private DsDialogSelectRoleBinding(@NonNull View rootView, @NonNull RecyclerView roleRecycleView,
      @NonNull Button roleConfirm, @NonNull View extLayout) {
    this.rootView = rootView;
    this.roleRecycleView = roleRecycleView;
    this.roleConfirm = roleConfirm;
    this.extLayout = extLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsDialogSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // root is added by hand only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ds_dialog_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each child is found by id anywhere under the root, and the results go straight into the
    // constructor.
    return new DsDialogSelectRoleBinding(root,
        ViewBindings.findChildViewById(root, R.id.roleRecycleView),
        ViewBindings.findChildViewById(root, R.id.roleConfirm),
        ViewBindings.findChildViewById(root, R.id.extLayout));
  }
}
