/*
 * Holds typed references to seven child views of the view_question_weiqi layout and to its
 * RelativeLayout root, so callers avoid repeated id lookups. Either inflate overload builds the
 * layout and hands its root to bind. bind finds each child id in field order and passes every
 * found view to the private constructor. Once built, the fields and getRoot all point into that
 * one view tree.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.view.WeiQiView;

public final class ViewQuestionWeiqiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView goConfirmDrop;

  @NonNull
  public final TextView goDropTips;

  @NonNull
  public final CheckBox goMusicBtn;

  @NonNull
  public final ImageView goTextIv;

  @NonNull
  public final WeiQiView goView;

  @NonNull
  public final FrameLayout goViewRoot;

  private ViewQuestionWeiqiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goBack,
      @NonNull TextView goConfirmDrop, @NonNull TextView goDropTips, @NonNull CheckBox goMusicBtn,
      @NonNull ImageView goTextIv, @NonNull WeiQiView goView, @NonNull FrameLayout goViewRoot) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.goConfirmDrop = goConfirmDrop;
    this.goDropTips = goDropTips;
    this.goMusicBtn = goMusicBtn;
    this.goTextIv = goTextIv;
    this.goView = goView;
    this.goViewRoot = goViewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionWeiqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is never told to attach, so the root takes layout params
   * generated from parent and is added by hand only when attachToParent is true. In that case
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewQuestionWeiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_question_weiqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionWeiqiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id names the
    // first view that was not found. For example, if go_back exists but go_confirm_drop does not,
    // the second check breaks with id equal to R.id.go_confirm_drop, and the exception names that
    // view.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_confirm_drop;
      TextView goConfirmDrop = ViewBindings.findChildViewById(rootView, id);
      if (goConfirmDrop == null) {
        break missingId;
      }

      id = R.id.go_drop_tips;
      TextView goDropTips = ViewBindings.findChildViewById(rootView, id);
      if (goDropTips == null) {
        break missingId;
      }

      id = R.id.go_music_btn;
      CheckBox goMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (goMusicBtn == null) {
        break missingId;
      }

      id = R.id.go_text_iv;
      ImageView goTextIv = ViewBindings.findChildViewById(rootView, id);
      if (goTextIv == null) {
        break missingId;
      }

      id = R.id.go_view;
      WeiQiView goView = ViewBindings.findChildViewById(rootView, id);
      if (goView == null) {
        break missingId;
      }

      id = R.id.go_view_root;
      FrameLayout goViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (goViewRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ViewQuestionWeiqiBinding((RelativeLayout) rootView, goBack, goConfirmDrop,
          goDropTips, goMusicBtn, goTextIv, goView, goViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
