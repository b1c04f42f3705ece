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

/** Base for fragment_live_im: the root only, until the chat screen that reads its views comes in. */
public abstract class FragmentLiveImBinding extends StaticViewDataBinding {
  public FragmentLiveImBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveImBinding>inflateInternal(inflater, R.layout.fragment_live_im, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveImBinding bind(@NonNull View view) {
    return (FragmentLiveImBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_im);
  }
}
