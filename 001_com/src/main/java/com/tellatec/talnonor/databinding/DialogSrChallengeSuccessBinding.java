/*
 * Gives typed access to the six views of the challenge-success dialog. The constructor fills the
 * final fields once, and inflate and bind produce an instance for a new or an existing view tree.
 * A subclass passes in the views it found by id, so every field is set before any caller sees the
 * binding.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellatec.talnonor.R;

/** Generated-binding form of dialog_sr_challenge_success: its views by id; the mapper makes the Impl for the layout's tag. */
public abstract class DialogSrChallengeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView rvScoreList;

  /**
   * The views arrive in the order of the parameter list, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DialogSrChallengeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnContinue, TextView btnRestart, ImageView ivEmpty, ImageView ivSuccessIcon, LinearLayout rootContainer, RecyclerView rvScoreList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnRestart = btnRestart;
    this.ivEmpty = ivEmpty;
    this.ivSuccessIcon = ivSuccessIcon;
    this.rootContainer = rootContainer;
    this.rvScoreList = rvScoreList;
  }

  @NonNull
  public static DialogSrChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates through the data binding machinery with the default component, so the binding for
    // this layout id is built and returned. attachToParent is passed through to the inflater.
    return (DialogSrChallengeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sr_challenge_success, parent,
        attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSrChallengeSuccessBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the cast assumes the binding found for the
    // layout id is a subclass of this type.
    return (DialogSrChallengeSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sr_challenge_success);
  }
}
