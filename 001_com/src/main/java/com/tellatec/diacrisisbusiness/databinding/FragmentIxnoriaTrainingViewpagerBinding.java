/*
 * Binds the training viewpager layout to typed fields. inflate loads the layout and hands the view
 * to bind, which resolves six children by ID under a LinearLayout root. Construction happens only
 * after every child is found, and a missing child aborts bind with an exception naming its ID.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Binding for fragment_ixnoria_training_viewpager. The root must be a LinearLayout, and all six
 * child views must be present.
 */
public final class FragmentIxnoriaTrainingViewpagerBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(); it is typed as LinearLayout, so bind casts the passed view
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trainingViewCardArrows;

  @NonNull
  public final RelativeLayout trainingViewMoreSkill;

  @NonNull
  public final ImageView trainingViewpagerImg;

  @NonNull
  public final ImageView trainingViewpagerIvArrows;

  @NonNull
  public final ImageView trainingViewpagerIvCamera;

  @NonNull
  public final TextView trainingViewpagerTv;

  private FragmentIxnoriaTrainingViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView trainingViewCardArrows, @NonNull RelativeLayout trainingViewMoreSkill,
      @NonNull ImageView trainingViewpagerImg, @NonNull ImageView trainingViewpagerIvArrows,
      @NonNull ImageView trainingViewpagerIvCamera, @NonNull TextView trainingViewpagerTv) {
    this.rootView = rootView;
    this.trainingViewCardArrows = trainingViewCardArrows;
    this.trainingViewMoreSkill = trainingViewMoreSkill;
    this.trainingViewpagerImg = trainingViewpagerImg;
    this.trainingViewpagerIvArrows = trainingViewpagerIvArrows;
    this.trainingViewpagerIvCamera = trainingViewpagerIvCamera;
    this.trainingViewpagerTv = trainingViewpagerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent ever needs to exist.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment happens afterward and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ixnoria_training_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxnoriaTrainingViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that after a break it identifies the missing child;
    // lookups run top to bottom and stop at the first null.
    missingId: {
      id = R.id.training_view_card_arrows;
      // If a view with this ID exists but is not an ImageView, the generic assignment throws
      // ClassCastException rather than breaking out.
      ImageView trainingViewCardArrows = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewCardArrows == null) {
        break missingId;
      }

      id = R.id.training_view_more_skill;
      RelativeLayout trainingViewMoreSkill = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewMoreSkill == null) {
        break missingId;
      }

      id = R.id.training_viewpager_img;
      ImageView trainingViewpagerImg = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewpagerImg == null) {
        break missingId;
      }

      id = R.id.training_viewpager_iv_arrows;
      ImageView trainingViewpagerIvArrows = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewpagerIvArrows == null) {
        break missingId;
      }

      id = R.id.training_viewpager_iv_camera;
      ImageView trainingViewpagerIvCamera = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewpagerIvCamera == null) {
        break missingId;
      }

      id = R.id.training_viewpager_tv;
      TextView trainingViewpagerTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingViewpagerTv == null) {
        break missingId;
      }

      // All six children were found; the LinearLayout cast fails with ClassCastException for a
      // different root type.
      return new FragmentIxnoriaTrainingViewpagerBinding((LinearLayout) rootView,
          trainingViewCardArrows, trainingViewMoreSkill, trainingViewpagerImg,
          trainingViewpagerIvArrows, trainingViewpagerIvCamera, trainingViewpagerTv);
    }
    // getResourceName turns the int ID into a readable name for the message; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
