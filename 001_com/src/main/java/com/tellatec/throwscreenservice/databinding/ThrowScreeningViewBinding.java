package com.tellatec.throwscreenservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.throwscreenservice.R;

/**
 * ThrowScreeningViewBinding是一个辅助类，它实现了ViewBinding接口，用于简化视图的加载和绑定过程。
 * 它包含一个根布局，该布局是一个LinearLayout，并包含三个TextView和一个ImageView。
 */
public final class ThrowScreeningViewBinding implements ViewBinding {
  /**
   * 根布局，类型为LinearLayout。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回按钮，类型为ImageView。
   */
  @NonNull
  public final ImageView norreVanViewBack;
  /**
   * 选择按钮，类型为TextView。
   */
  @NonNull
  public final TextView norreVanViewChoose;
  /**
   * 退出按钮，类型为TextView。
   */
  @NonNull
  public final TextView norreVanViewExit;
  /**
   * TV视图，类型为TextView。
   */
  @NonNull
  public final TextView norreVanViewTv;

  /**
   * 构造函数，接收根布局和三个TextView以及一个ImageView作为参数，以便创建ThrowScreeningViewBinding对象。
   *
   * @param rootView 根布局
   * @param norreVanViewBack 返回按钮
   * @param norreVanViewChoose 选择按钮
   * @param norreVanViewExit 退出按钮
   * @param norreVanViewTv TV视图
   */
  private ThrowScreeningViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView norreVanViewBack, @NonNull TextView norreVanViewChoose,
      @NonNull TextView norreVanViewExit, @NonNull TextView norreVanViewTv) {
    this.rootView = rootView;
    this.norreVanViewBack = norreVanViewBack;
    this.norreVanViewChoose = norreVanViewChoose;
    this.norreVanViewExit = norreVanViewExit;
    this.norreVanViewTv = norreVanViewTv;
  }

  /**
   * 返回根布局。
   *
   * @return 根布局
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过LayoutInflater加载布局并返回ThrowScreeningViewBinding对象。
   *
   * @param inflater LayoutInflater对象
   * @return ThrowScreeningViewBinding对象
   */
  @NonNull
  public static ThrowScreeningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater加载布局并返回ThrowScreeningViewBinding对象。
   *
   * @param inflater LayoutInflater对象
   * @param parent 父布局
   * @param attachToParent 是否将加载的布局附加到父布局上
   * @return ThrowScreeningViewBinding对象
   */
  @NonNull
  public static ThrowScreeningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.throw_screening_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过View绑定ThrowScreeningViewBinding对象。
   *
   * @param rootView 根布局
   * @return ThrowScreeningViewBinding对象
   */
  @NonNull
  public static ThrowScreeningViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.throw_screen_view_back;
      ImageView norreVanViewBack = ViewBindings.findChildViewById(rootView, id);
      if (norreVanViewBack == null) {
        break missingId;
      }

      id = R.id.throw_screen_view_choose;
      TextView norreVanViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (norreVanViewChoose == null) {
        break missingId;
      }

      id = R.id.throw_screen_view_exit;
      TextView norreVanViewExit = ViewBindings.findChildViewById(rootView, id);
      if (norreVanViewExit == null) {
        break missingId;
      }

      id = R.id.throw_screen_view_tv;
      TextView norreVanViewTv = ViewBindings.findChildViewById(rootView, id);
      if (norreVanViewTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other view throws
      // ClassCastException.
      return new ThrowScreeningViewBinding((LinearLayout) rootView, norreVanViewBack,
          norreVanViewChoose, norreVanViewExit, norreVanViewTv);
    }
    // Reached only through a break, with id holding the first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
