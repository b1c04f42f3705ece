package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root with a frame, a radio group, two radio buttons, a list and three
 * text views. There is no inflate here.
 */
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

  /**
   * Views are stored as given: nothing here checks that the buttons sit inside radioGroup. Every
   * field is final once set.
   */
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
}
