/*
 * Ties the uikit_chat_message_list layout to its binding type. inflate builds the view tree from
 * the layout and wraps it. bind wraps a view that was already inflated from that layout. Both
 * calls use the default DataBindingComponent, so no per-call component is passed in.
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

/** Base for uikit_chat_message_list: the root only, until the chat screen that reads its views comes in. */
public abstract class UikitChatMessageListBinding extends StaticViewDataBinding {
  public UikitChatMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UikitChatMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.uikit_chat_message_list into root only when attachToRoot
    // is true. With a null root, the layout's own layout params are not applied to the new view.
    return ViewDataBinding.<UikitChatMessageListBinding>inflateInternal(inflater, R.layout.uikit_chat_message_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UikitChatMessageListBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout id. The base bind returns a general
    // ViewDataBinding.
    return (UikitChatMessageListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uikit_chat_message_list);
  }
}
