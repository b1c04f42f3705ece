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
 * ItemTvListBinding是一个视图绑定类，用于处理TV列表项的布局。
 * 它封装了一个LinearLayout作为根视图，并包含四个其他视图：一个View（用于显示分隔线），
 * 一个ImageView（用于显示TV图标），一个TextView（用于显示TV名称）和一个LinearLayout（TV项根视图）。
 */
public final class ItemTvListBinding implements ViewBinding {
  /**
   * 根视图，类型为LinearLayout，用于包含TV列表项的布局。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 分隔线视图，用于分隔每个TV项。
   */
  @NonNull
  public final View itemTvDivider;
  /**
   * TV图标视图，用于显示每个TV项的图标。
   */
  @NonNull
  public final ImageView itemTvImg;
  /**
   * TV名称视图，用于显示每个TV项的名称。
   */
  @NonNull
  public final TextView itemTvName;
  /**
   * TV项根视图。
   */
  @NonNull
  public final LinearLayout itemTvRoot;

  /**
   * 构造函数，初始化ItemTvListBinding实例。
   * @param rootView 根视图
   * @param itemTvDivider 分隔线视图
   * @param itemTvImg TV图标视图
   * @param itemTvName TV名称视图
   * @param itemTvRoot TV项根视图
   */
  private ItemTvListBinding(@NonNull LinearLayout rootView, @NonNull View itemTvDivider,
      @NonNull ImageView itemTvImg, @NonNull TextView itemTvName,
      @NonNull LinearLayout itemTvRoot) {
    this.rootView = rootView;
    this.itemTvDivider = itemTvDivider;
    this.itemTvImg = itemTvImg;
    this.itemTvName = itemTvName;
    this.itemTvRoot = itemTvRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从给定的LayoutInflater获取ItemTvListBinding实例。
   * @param inflater 用于创建布局视图的LayoutInflater实例
   * @return 返回一个新的ItemTvListBinding实例
   */
  @NonNull
  public static ItemTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从给定的LayoutInflater获取ItemTvListBinding实例，并指定父级ViewGroup和是否附加到父级。
   * @param inflater 用于创建布局视图的LayoutInflater实例
   * @param parent 要附加布局视图的父ViewGroup
   * @param attachToParent 如果为true，布局视图将被添加到父ViewGroup中；否则，不添加。
   * @return 返回一个新的ItemTvListBinding实例
   */
  @NonNull
  public static ItemTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到ItemTvListBinding实例。
   * @param rootView 根视图
   * @return 返回一个新的ItemTvListBinding实例
   */
  @NonNull
  public static ItemTvListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      // 按ID查找itemTvDivider视图
      id = R.id.item_tv_divider;
      View itemTvDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDivider == null) {
        break missingId;
      }

      // 按ID查找itemTvImg视图
      id = R.id.item_tv_img;
      ImageView itemTvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTvImg == null) {
        break missingId;
      }


      // 按ID查找itemTvName视图
      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // 按ID查找itemTvRoot视图
      id = R.id.item_tv_root;
      // The item root is a separate view found by id, distinct from the binding's own root.
      LinearLayout itemTvRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRoot == null) {
        break missingId;
      }

      // 返回一个新的ItemTvListBinding实例
      return new ItemTvListBinding((LinearLayout) rootView, itemTvDivider, itemTvImg, itemTvName,
          itemTvRoot);
    }
    // 如果缺少任一视图，则抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first missing view, so the message names that view alone even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
