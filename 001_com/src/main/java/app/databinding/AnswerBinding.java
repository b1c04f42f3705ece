package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_layout_answer: a submit button and the answer list, and both are required.
 */
public final class AnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView recyclerview;

  public AnswerBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull RecyclerView answerList) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.recyclerview = answerList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so the inflater only takes layout params from parent. The addView
    // below does the attaching when a parent is given, and it runs before the checks.
    View rootView = inflater.inflate(R.layout.ds_layout_answer, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btSubmitAnswer;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AnswerBinding((ConstraintLayout) rootView, submitButton, answerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
