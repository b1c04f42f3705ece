/*
 * Ties the uikit_chat_voice_recorder layout to its binding type. inflate builds the view tree from
 * the layout and wraps it. bind wraps a view that was already inflated from that layout. Both
 * calls use the default DataBindingComponent, so callers never pass one in.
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

/** Base for uikit_chat_voice_recorder: the root only, until the chat screen that reads its views comes in. */
public abstract class UikitChatVoiceRecorderBinding extends StaticViewDataBinding {
  public UikitChatVoiceRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UikitChatVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated into root only when attachToRoot is true. With a null root, the
    // layout's own layout params are not applied to the new view.
    return ViewDataBinding.<UikitChatVoiceRecorderBinding>inflateInternal(inflater, R.layout.uikit_chat_voice_recorder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UikitChatVoiceRecorderBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from uikit_chat_voice_recorder. The base bind
    // returns a general ViewDataBinding.
    return (UikitChatVoiceRecorderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uikit_chat_voice_recorder);
  }
}
