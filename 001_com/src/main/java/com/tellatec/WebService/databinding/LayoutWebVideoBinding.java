/*
 * Keeps typed references into the layout_web_video view tree: a header, a LinearLayout, a
 * NestedScrollView, a plain bottom View, a back image and a WebViewScroll content view, with the
 * root also exposed as container. inflate creates the tree unattached, optionally adds it to the
 * given parent and passes it to bind. bind searches the root's children for six ids in declaration
 * order and returns a holder only when all are present. The first id not found is reported through
 * a NullPointerException that carries its resource name.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.WebService.R;
import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.webservice.view.WebViewScroll;

public final class LayoutWebVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView chvHeader;

  /**
   * This is the same object as rootView: it is the root cast, not a child that was looked up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * It is typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vVideoWebBottomView;

  @NonNull
  public final ImageView webLandBack;

  @NonNull
  public final WebViewScroll wvVideoWebContent;

  private LayoutWebVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView chvHeader, @NonNull RelativeLayout container,
      @NonNull LinearLayout mLinearLayout, @NonNull NestedScrollView mNestedScrollView,
      @NonNull View vVideoWebBottomView, @NonNull ImageView webLandBack,
      @NonNull WebViewScroll wvVideoWebContent) {
    this.rootView = rootView;
    this.chvHeader = chvHeader;
    this.container = container;
    this.mLinearLayout = mLinearLayout;
    this.mNestedScrollView = mNestedScrollView;
    this.vVideoWebBottomView = vVideoWebBottomView;
    this.webLandBack = webLandBack;
    this.wvVideoWebContent = wvVideoWebContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when a parent is given, so the parent only supplies
    // layout params. Attachment happens by hand right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.chv_header;
      CommonHeaderView chvHeader = ViewBindings.findChildViewById(rootView, id);
      if (chvHeader == null) {
        break missingId;
      }

      // The cast comes only after the header is found, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.v_videoWeb_bottomView;
      View vVideoWebBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vVideoWebBottomView == null) {
        break missingId;
      }

      id = R.id.web_land_back;
      ImageView webLandBack = ViewBindings.findChildViewById(rootView, id);
      if (webLandBack == null) {
        break missingId;
      }

      id = R.id.wv_videoWeb_content;
      // This is the last of the six checks; passing it means every constructor argument below is
      // non-null.
      WebViewScroll wvVideoWebContent = ViewBindings.findChildViewById(rootView, id);
      if (wvVideoWebContent == null) {
        break missingId;
      }

      return new LayoutWebVideoBinding((RelativeLayout) rootView, chvHeader, container,
          mLinearLayout, mNestedScrollView, vVideoWebBottomView, webLandBack, wvVideoWebContent);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
