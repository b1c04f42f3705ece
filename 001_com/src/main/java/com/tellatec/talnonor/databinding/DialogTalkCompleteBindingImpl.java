/*
 * Concrete binding for dialog_talk_complete: a static table maps seven child ids to slots 1–7 of
 * the array that mapBindings fills, slot 0 holding the root, and the private constructor casts
 * each slot into the parent's fields. The layout has no variables, so binding work only sets and
 * clears one dirty bit.
 */
package com.tellatec.talnonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellatec.talnonor.R;

public class DialogTalkCompleteBindingImpl extends DialogTalkCompleteBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indices the private constructor reads, e.g.
    // R.id.checkButton goes to slot 6, which is cast to AppCompatButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.starContainer, 1);
    sViewsWithIds.put(R.id.bowImageView, 2);
    sViewsWithIds.put(R.id.lightImageView, 3);
    sViewsWithIds.put(R.id.wordImageView, 4);
    sViewsWithIds.put(R.id.loveContainer, 5);
    sViewsWithIds.put(R.id.checkButton, 6);
    sViewsWithIds.put(R.id.backButton, 7);
  }

  public DialogTalkCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root at index 0 plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogTalkCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        );
    // mCompleteView is the root; its layout tag is cleared and setRootTag then stores this binding
    // on the root view.
    this.mCompleteView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field starts with every bit set; the invalidateAll call from the constructor narrows
      // it to the single bit this layout uses, and requestRebind schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write into views, so running the bindings only clears the flag, after
      // which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
