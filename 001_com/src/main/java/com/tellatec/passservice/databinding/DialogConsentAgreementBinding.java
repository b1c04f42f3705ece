/*
 * Binds the dialog_consent_agreement layout, whose ConstraintLayout root must contain four
 * TextViews, to fields of this class. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind; bind may also be used alone on a view tree inflated elsewhere.
 * Lookups run in a fixed order and stop at the first absent view. That view causes an exception
 * instead of a partly filled object, so the four public fields of a returned binding are non-null.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class DialogConsentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllPrivacy;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvTitle;

  private DialogConsentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllPrivacy, @NonNull TextView tvDisagree, @NonNull TextView tvResume,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllPrivacy = tvAllPrivacy;
    this.tvDisagree = tvDisagree;
    this.tvResume = tvResume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater create layout params for the root
    // from the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.dialog_consent_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentAgreementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_all_privacy;
      TextView tvAllPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogConsentAgreementBinding((ConstraintLayout) rootView, tvAllPrivacy,
          tvDisagree, tvResume, tvTitle);
    }
    // getResourceName turns the saved int id into its full resource name for the message. For
    // example, a missing tv_resume is reported by that name even though tv_all_privacy and
    // tv_disagree were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
