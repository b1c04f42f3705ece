/*
 * Binds the ds_dialog_magic_coin_rank layout, whose frame, two radio buttons, radio group, list
 * and three text views are held in final fields. inflate looks up eight children in a fixed order
 * from an id array and fails on the first absent one. It then casts each result by its array
 * position into the constructor. The root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.sydetra.aiclassroom.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RadioRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public RadioRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recycler, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.frame = frame;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.recycler = recycler;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates ds_dialog_magic_coin_rank: the class (first) and subclass (second) tabs, the ranking
   * list, the state frame, and the user's own name, rank and coins.
   */
  @NonNull
  public static RadioRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_dialog_magic_coin_rank, parent, false);
    // attachToParent alone decides attachment. When it is true, parent must be non-null; when it
    // is false, the root stays detached whatever parent is.
    if (attachToParent) {
      parent.addView(root);
    }
    // The order of this array is the contract with the casts below. Index 0 is the frame, 1 and 2
    // the radio buttons, 3 the group, 4 the list, and 5 to 7 the name, rank and value texts.
    int[] ids = {R.id.fl_magicCoinRank_stateLayout, R.id.rbtn_magicCoinRank_class,
        R.id.rbtn_magicCoinRank_subclass, R.id.rg_magicCoinRank_group, R.id.rv_magicCoinRank_list,
        R.id.tv_magicCoinRank_myself_name, R.id.tv_magicCoinRank_myself_rank,
        R.id.tv_magicCoinRank_myself_value};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Lookup stops at the first null. If both rbtn ids are absent, only rbtn_magicCoinRank_class
      // at index 1 is reported.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast relies on the view at that id having the matching type. A mismatch throws
    // ClassCastException rather than the missing-view error.
    return new RadioRecyclerBinding((ConstraintLayout) root, (FrameLayout) views[0],
        (RadioButton) views[1], (RadioButton) views[2], (RadioGroup) views[3],
        (RecyclerView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
  }
}
