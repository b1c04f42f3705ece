/*
 * Extends StaticViewDataBinding rather than ViewDataBinding. Its constructor fills the six view
 * fields itself, calling findViewById on the root, instead of receiving them from a bindings
 * array. The static inflate and bind methods always use R.layout.fragment_live_im and
 * DataBindingUtil.getDefaultComponent(), and no overload accepts a component.
 */
package com.tellatec.livenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydetra.aiclassroom.live.im.voice.ChatUIKitVoiceRecorderControlView;
import com.tellatec.livenew.R;
import com.tellatec.livenew.im.voice.ChatUIKitVoiceRecorderView;
import com.tellatec.livenew.im.widget.ChatMessageListLayout;
import com.tellatec.uicomponent.databinding.StaticViewDataBinding;

/** View references for fragment_live_im, the room's chat (LiveImFragment): each field is a view with an id there. */
public abstract class FragmentLiveImBinding extends StaticViewDataBinding {

  @NonNull
  public final ChatMessageListLayout layoutChatMessage;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View mBottomSwitchView;

  @NonNull
  public final TextView mBottomTextView;

  @NonNull
  public final ChatUIKitVoiceRecorderControlView mChatUIKitVoiceRecorderControlView;

  @NonNull
  public final TextView mDisableSendMsgView;

  @NonNull
  public final ChatUIKitVoiceRecorderView mVoiceRecorderView;

  /**
   * The lookups need the full fragment_live_im tree already inflated under _root.
   */
  public FragmentLiveImBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null for an id that the tree lacks, so each of these six ids must exist
    // in fragment_live_im for the fields to hold views.
    layoutChatMessage = _root.findViewById(R.id.layoutChatMessage);
    mBottomSwitchView = _root.findViewById(R.id.mBottomSwitchView);
    mBottomTextView = _root.findViewById(R.id.mBottomTextView);
    mChatUIKitVoiceRecorderControlView = _root.findViewById(R.id.mChatUIKitVoiceRecorderControlView);
    mDisableSendMsgView = _root.findViewById(R.id.mDisableSendMsgView);
    mVoiceRecorderView = _root.findViewById(R.id.mVoiceRecorderView);
  }

  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentLiveImBinding>inflateInternal(inflater, R.layout.fragment_live_im, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveImBinding bind(@NonNull View view) {
    // Casts the library's binding for the view, looked up by the fragment_live_im layout id.
    return (FragmentLiveImBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_im);
  }
}
