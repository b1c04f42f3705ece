/*
 * Declares the binding base for fragment_live_im_input_view, which exposes no view fields. Its
 * inflate and bind factories route to the data-binding library with that layout id and the default
 * component.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellatec.livenew.R;
import com.tellatec.uicomponent.databinding.StaticViewDataBinding;

/** Base for fragment_live_im_input_view: the root only, until the chat screen that reads its views comes in. */
public abstract class FragmentLiveImInputViewBinding extends StaticViewDataBinding {
  /**
   * Passes the local field count straight through; FragmentLiveImInputViewBindingImpl passes 0.
   */
  public FragmentLiveImInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLiveImInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload, so pass null and false to get a detached root.
    return ViewDataBinding.<FragmentLiveImInputViewBinding>inflateInternal(inflater, R.layout.fragment_live_im_input_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveImInputViewBinding bind(@NonNull View view) {
    // Casts the library's binding, which is found by the fragment_live_im_input_view layout id.
    return (FragmentLiveImInputViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_im_input_view);
  }
}
