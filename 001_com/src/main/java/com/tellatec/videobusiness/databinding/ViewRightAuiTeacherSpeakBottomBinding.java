/*
 * Holds typed references to five child views of the view_right_aui_teacher_speak_bottom layout,
 * whose root is a FrameLayout. Views come either from inflate, which builds the layout and calls
 * bind, or from bind called directly on a view tree inflated elsewhere. bind checks each id in
 * field order and hands the found views to the private constructor only when none is missing.
 */
package com.tellatec.videobusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.aiu.aiumsg.CardAiTeacherMsgView;

public final class ViewRightAuiTeacherSpeakBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mCardAiTeacherIcon;

  @NonNull
  public final RelativeLayout mCardAiTeacherInput;

  @NonNull
  public final CardAiTeacherMsgView mCardAiTeacherMsgView;

  @NonNull
  public final View mViewCursor;

  @NonNull
  public final TextView tvEdittext;

  private ViewRightAuiTeacherSpeakBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mCardAiTeacherIcon, @NonNull RelativeLayout mCardAiTeacherInput,
      @NonNull CardAiTeacherMsgView mCardAiTeacherMsgView, @NonNull View mViewCursor,
      @NonNull TextView tvEdittext) {
    this.rootView = rootView;
    this.mCardAiTeacherIcon = mCardAiTeacherIcon;
    this.mCardAiTeacherInput = mCardAiTeacherInput;
    this.mCardAiTeacherMsgView = mCardAiTeacherMsgView;
    this.mViewCursor = mViewCursor;
    this.tvEdittext = tvEdittext;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightAuiTeacherSpeakBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightAuiTeacherSpeakBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, this inflate call never attaches. Attaching afterwards lets
    // bind receive the layout root itself rather than parent, which an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.view_right_aui_teacher_speak_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightAuiTeacherSpeakBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mCardAiTeacherIcon;
      ImageView mCardAiTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (mCardAiTeacherIcon == null) {
        break missingId;
      }

      id = R.id.mCardAiTeacherInput;
      RelativeLayout mCardAiTeacherInput = ViewBindings.findChildViewById(rootView, id);
      if (mCardAiTeacherInput == null) {
        break missingId;
      }

      id = R.id.mCardAiTeacherMsgView;
      // The lookup is generic, so the assignment casts to CardAiTeacherMsgView; a view with this
      // id of another class throws ClassCastException rather than taking the missing-id path.
      CardAiTeacherMsgView mCardAiTeacherMsgView = ViewBindings.findChildViewById(rootView, id);
      if (mCardAiTeacherMsgView == null) {
        break missingId;
      }

      id = R.id.mViewCursor;
      View mViewCursor = ViewBindings.findChildViewById(rootView, id);
      if (mViewCursor == null) {
        break missingId;
      }

      id = R.id.tv_edittext;
      TextView tvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast of rootView to FrameLayout throws
      // ClassCastException if bind is given a tree with another root type.
      return new ViewRightAuiTeacherSpeakBottomBinding((FrameLayout) rootView, mCardAiTeacherIcon,
          mCardAiTeacherInput, mCardAiTeacherMsgView, mViewCursor, tvEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
