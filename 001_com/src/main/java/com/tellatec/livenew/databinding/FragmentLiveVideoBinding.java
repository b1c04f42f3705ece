/*
 * Declares the abstract binding for fragment_live_video. It keeps six final view references that a
 * subclass passes in through the protected constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind, each with
 * R.layout.fragment_live_video. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). tvClassroomMonitor is the one field marked @Nullable, so
 * callers check it before use.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.view.RaiseHandView;
import com.tellatec.livenew.classroom.ui.view.VideoPlayerLayout;

/**
 * View references for fragment_live_video: the player, the stage strip with its switch, the
 * stutter hint and the raise-hand button. tvClassroomMonitor is null in the sw600dp form.
 */
public abstract class FragmentLiveVideoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClassroomStudentStageSwitch;

  @NonNull
  public final LinearLayout llClassroomStudentStageContainer;

  @NonNull
  public final RecyclerView rvClassroomStudentStage;

  @Nullable
  public final TextView tvClassroomMonitor;

  @NonNull
  public final VideoPlayerLayout vClassroomPlayer;

  @NonNull
  public final RaiseHandView vClassroomRaiseHand;

  /**
   * The view arguments come in field-name order, not slot order. FragmentLiveVideoBindingImpl
   * passes slots 5, 3, 4, 6, 1 and 2 in that order. A new view must be added at the matching
   * position both here and in that call.
   */
  protected FragmentLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClassroomStudentStageSwitch, LinearLayout llClassroomStudentStageContainer,
      RecyclerView rvClassroomStudentStage, TextView tvClassroomMonitor,
      VideoPlayerLayout vClassroomPlayer, RaiseHandView vClassroomRaiseHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClassroomStudentStageSwitch = ivClassroomStudentStageSwitch;
    this.llClassroomStudentStageContainer = llClassroomStudentStageContainer;
    this.rvClassroomStudentStage = rvClassroomStudentStage;
    // Stored as given, with null passing through unchanged.
    this.tvClassroomMonitor = tvClassroomMonitor;
    this.vClassroomPlayer = vClassroomPlayer;
    this.vClassroomRaiseHand = vClassroomRaiseHand;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that one inflateInternal call serves both paths.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree, which is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLiveVideoBinding>inflateInternal(inflater, R.layout.fragment_live_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller must add to a container.
    return ViewDataBinding.<FragmentLiveVideoBinding>inflateInternal(inflater, R.layout.fragment_live_video, null, false, component);
  }

  public static FragmentLiveVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by the fragment_live_video layout id and casts it to this
    // type.
    return (FragmentLiveVideoBinding)bind(component, view, R.layout.fragment_live_video);
  }
}
