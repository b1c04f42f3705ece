/*
 * Declares the typed view fields for the item_student_stage layout and static factories that
 * either inflate that layout or bind a view already inflated from it. Among the fields are a
 * SurfaceView for the stage picture, a constraint Group, and plain Views, kept at their base
 * types. Overloads without a component forward to their sibling with DataBindingUtil's default
 * component. Those that take a component delegate to ViewDataBinding, which chooses the concrete
 * subclass registered for the layout id. Fields are final and assigned only in the constructor, so
 * subclasses supply every view at once.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;

public abstract class ItemStudentStageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveStageCamera;

  @NonNull
  public final ImageView ivLiveStageMicrophone;

  @NonNull
  public final ImageView ivLiveStageStudentAvatar;

  @NonNull
  public final SurfaceView svLiveStageScreen;

  @NonNull
  public final TextView tvLiveStageOfflineText;

  @NonNull
  public final TextView tvLiveStageStudentName;

  /**
   * A ConstraintLayout Group; changing its visibility affects all of its referenced views
   * together.
   */
  @NonNull
  public final Group vLiveStageOfflineGroup;

  @NonNull
  public final View vLiveStageOfflineMask;

  @NonNull
  public final View vLiveStageVolume;

  /**
   * The view parameters follow field order; subclasses must cast the looked-up views to exactly
   * these types.
   */
  public ItemStudentStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveStageCamera, ImageView ivLiveStageMicrophone,
      ImageView ivLiveStageStudentAvatar, SurfaceView svLiveStageScreen,
      TextView tvLiveStageOfflineText, TextView tvLiveStageStudentName, Group vLiveStageOfflineGroup,
      View vLiveStageOfflineMask, View vLiveStageVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveStageCamera = ivLiveStageCamera;
    this.ivLiveStageMicrophone = ivLiveStageMicrophone;
    this.ivLiveStageStudentAvatar = ivLiveStageStudentAvatar;
    this.svLiveStageScreen = svLiveStageScreen;
    this.tvLiveStageOfflineText = tvLiveStageOfflineText;
    this.tvLiveStageStudentName = tvLiveStageStudentName;
    this.vLiveStageOfflineGroup = vLiveStageOfflineGroup;
    this.vLiveStageOfflineMask = vLiveStageOfflineMask;
    this.vLiveStageVolume = vLiveStageVolume;
  }

  @Deprecated
  public static ItemStudentStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_student_stage, so the binding
    // found for it is an ItemStudentStageBinding.
    return (ItemStudentStageBinding)bind(component, view, R.layout.item_student_stage);
  }

  public static ItemStudentStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is not yet a child of root and must be added by
    // the caller.
    return ViewDataBinding.<ItemStudentStageBinding>inflateInternal(inflater, R.layout.item_student_stage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so root layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ItemStudentStageBinding>inflateInternal(inflater, R.layout.item_student_stage, null, false, component);
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the two-argument form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
