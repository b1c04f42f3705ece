/*
 * Binds ds_dialog_ranking_reward for typed access to its ConstraintLayout root and its
 * RecyclerView. inflate builds the tree detached and appends it to parent when one is given. It
 * then checks three children in order and throws a NullPointerException naming the first one
 * missing. Only the list is stored; the two image views are required by the checks but not
 * exposed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

public final class RankingRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RankingRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached and then added, so root is the layout's own top view and, when a parent is
    // given, becomes parent's last child.
    View root = inflater.inflate(R.layout.ds_dialog_ranking_reward, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // ivIcon and ivIconName are looked up only so that their absence fails inflation; neither
      // reaches the constructor.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconName;
      ImageView ivIconName = ViewBindings.findChildViewById(root, id);
      if (ivIconName == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element has to be a ConstraintLayout or this line
      // throws ClassCastException.
      return new RankingRewardBinding((ConstraintLayout) root, recyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
