/*
 * Binds the grouping view ds_view_pk_grouping. inflate builds it and adds it to parent when one is
 * given. It then looks up six ids in order and throws a NullPointerException naming the first
 * absent one. Four of the found views are kept with the LinearLayout root, while mViewTotalPoints
 * and pk_breath_img are only checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.ui.view.LivePKBreathImage;

public final class PkGroupingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView groupingText;

  @NonNull
  public final TextView totalPointsText;

  @NonNull
  public final TextView wordsText;

  public PkGroupingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView membersList,
      @NonNull TextView groupingText, @NonNull TextView totalPointsText,
      @NonNull TextView wordsText) {
    this.rootView = rootView;
    this.membersList = membersList;
    this.groupingText = groupingText;
    this.totalPointsText = totalPointsText;
    this.wordsText = wordsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // addView runs before any check, so an exception below leaves the root attached to parent.
    View rootView = inflater.inflate(R.layout.ds_view_pk_grouping, parent, false);
    if (parent != null) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message. With both mTvWords and pk_breath_img absent, mTvWords is
      // reported.
      id = R.id.mRvMembers;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.mTvGrouping;
      TextView groupingText = ViewBindings.findChildViewById(rootView, id);
      if (groupingText == null) {
        break missingId;
      }

      id = R.id.mTvTotalPoints;
      TextView totalPointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsText == null) {
        break missingId;
      }

      id = R.id.mTvWords;
      TextView wordsText = ViewBindings.findChildViewById(rootView, id);
      if (wordsText == null) {
        break missingId;
      }

      // Must exist, but no field keeps it once the binding is built.
      id = R.id.mViewTotalPoints;
      LinearLayout mViewTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (mViewTotalPoints == null) {
        break missingId;
      }

      // The result is assigned to a LivePKBreathImage, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.pk_breath_img;
      LivePKBreathImage pkBreathImg = ViewBindings.findChildViewById(rootView, id);
      if (pkBreathImg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new PkGroupingBinding((LinearLayout) rootView, membersList, groupingText,
          totalPointsText, wordsText);
    }
    // Reached only through a break, so id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
