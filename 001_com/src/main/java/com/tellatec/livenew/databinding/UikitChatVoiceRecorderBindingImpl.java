package com.tellatec.livenew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for uikit_chat_voice_recorder with no variables and no views but its root. */
public class UikitChatVoiceRecorderBindingImpl extends UikitChatVoiceRecorderBinding {
    public UikitChatVoiceRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
