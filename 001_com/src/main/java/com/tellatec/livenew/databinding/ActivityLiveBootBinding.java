/*
 * Typed handle to the activity_live_boot layout, keeping one final reference to each of its six
 * id'd views, all set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_live_boot. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * ActivityLiveBootBindingImpl extends this class and fills the fields from the views it maps.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView;
import com.tellatec.livenew.classroom.ui.view.LiveTopNavLayout;
import com.tellatec.livenew.classroom.ui.view.OpenDoorView;
import com.tellatec.livenew.im.widget.InputKeyboardView;

public abstract class ActivityLiveBootBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flClassRoomChat;

  @NonNull
  public final FrameLayout flClassRoomVideo;

  @NonNull
  public final FrameLayoutTipContainerView flTipContainer;

  @NonNull
  public final InputKeyboardView mInputKeyboardView;

  @NonNull
  public final OpenDoorView openDoorView;

  @NonNull
  public final LiveTopNavLayout rlClassRoomTopNav;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the view references
   * arrive already cast to their types.
   */
  public ActivityLiveBootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClassRoomChat, FrameLayout flClassRoomVideo,
      FrameLayoutTipContainerView flTipContainer, InputKeyboardView mInputKeyboardView,
      OpenDoorView openDoorView, LiveTopNavLayout rlClassRoomTopNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClassRoomChat = flClassRoomChat;
    this.flClassRoomVideo = flClassRoomVideo;
    this.flTipContainer = flTipContainer;
    this.mInputKeyboardView = mInputKeyboardView;
    this.openDoorView = openDoorView;
    this.rlClassRoomTopNav = rlClassRoomTopNav;
  }

  @NonNull
  public static ActivityLiveBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent and the
    // caller must attach it.
    return ViewDataBinding.<ActivityLiveBootBinding>inflateInternal(inflater, R.layout.activity_live_boot, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBootBinding>inflateInternal(inflater, R.layout.activity_live_boot, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one; the view must be the
   * root of an activity_live_boot hierarchy.
   */
  public static ActivityLiveBootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving this layout id to an ActivityLiveBootBinding
    // subclass.
    return (ActivityLiveBootBinding)bind(component, view, R.layout.activity_live_boot);
  }
}
