/*
 * Binds the dialog_mind_guidance_end layout, a LinearLayoutCompat root with content, countdown,
 * cancel and confirm texts. contentContainer is not looked up by id but taken from the root, so
 * both references point to one view; the four text views are resolved by id in bind, which throws
 * naming the first missing one. inflate always builds the tree detached and attaches it only when
 * asked.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

public final class DialogMindGuidanceEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The text view at tv_time_countdown; bind resolves it last, so it is reported as missing only
   * after the other three are found.
   */
  @NonNull
  public final AppCompatTextView tvTimeCountdown;

  private DialogMindGuidanceEndBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentContainer, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTimeCountdown) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTimeCountdown = tvTimeCountdown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMindGuidanceEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMindGuidanceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation so bind always receives the new root, never the
    // parent; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_mind_guidance_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMindGuidanceEndBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content container.
    LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

    // Holds the id being searched; after a break it names the view that was not found and is
    // passed to getResourceName.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time_countdown;
      AppCompatTextView tvTimeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; with a root that is not a
      // LinearLayoutCompat, the earlier cast already threw ClassCastException before any lookup.
      return new DialogMindGuidanceEndBinding((LinearLayoutCompat) rootView, contentContainer,
          tvCancel, tvConfirm, tvContent, tvTimeCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
