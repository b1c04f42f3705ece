/*
 * Wraps the room chat layout in typed fields for its message list, voice recorder, recorder
 * control and text input. inflate builds ds_fragment_live_im detached, attaches it only on
 * request, looks up four views and passes them to the constructor. It then fills the public
 * non-final fields from those same lookups plus four more. So four of these fields point at the
 * same objects as final fields, and a change made through either name shows in both. getRoot
 * returns the RelativeLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

import com.sydetra.aiclassroom.live.im.ChatUIKitMessageListLayout;
import com.sydetra.aiclassroom.live.im.voice.ChatUIKitVoiceRecorderControlView;
import com.sydetra.aiclassroom.live.im.voice.ChatUIKitVoiceRecorderView;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChatUIKitMessageListLayout messageList;

  /**
   * ds_fragment_live_im has no avatar, title, input container, emoji or close view, so inflate
   * leaves these five null.
   */
  @Nullable
  public final ImageView avatarView;

  @Nullable
  public final TextView titleView;

  @Nullable
  public final RelativeLayout inputContainer;

  @NonNull
  public final ChatUIKitVoiceRecorderControlView voiceRecorderControl;

  @NonNull
  public final TextView sendText;

  @Nullable
  public final ImageView emojiButton;

  @NonNull
  public final ChatUIKitVoiceRecorderView voiceRecorder;

  @Nullable
  public final ImageView closeIcon;

  public ChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatUIKitMessageListLayout messageList, @Nullable ImageView avatarView,
      @Nullable TextView titleView, @Nullable RelativeLayout inputContainer,
      @NonNull ChatUIKitVoiceRecorderControlView voiceRecorderControl,
      @NonNull TextView sendText, @Nullable ImageView emojiButton,
      @NonNull ChatUIKitVoiceRecorderView voiceRecorder, @Nullable ImageView closeIcon) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.inputContainer = inputContainer;
    this.voiceRecorderControl = voiceRecorderControl;
    this.sendText = sendText;
    this.emojiButton = emojiButton;
    this.voiceRecorder = voiceRecorder;
    this.closeIcon = closeIcon;
  }

  /** The room chat's views (ds_fragment_live_im, LiveImFragment); set by inflate. */
  public View mTopView;

  public View messageTopBgView;

  public ChatUIKitMessageListLayout layoutChatMessage;

  /**
   * Like the fields around it, this stays null if the binding is built with the constructor alone,
   * because only inflate assigns these.
   */
  public View mBottomTxtView;

  public View mBottomSwitchView;

  public TextView mBottomTextView;

  public TextView mDisableSendMsgView;

  public ChatUIKitVoiceRecorderView mVoiceRecorderView;

  public ChatUIKitVoiceRecorderControlView mChatUIKitVoiceRecorderControlView;

  /** The room chat panel; the older fields name its list, recorder and input button too. */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_fragment_live_im, parent, false);
    // Attaching follows the flag alone. With attachToParent false the root stays detached even
    // when parent is given, unlike the inflate methods that attach whenever parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // None of these lookups is checked, so a view the layout lacks arrives as null in the binding
    // instead of raising an exception.
    ChatUIKitMessageListLayout list = ViewBindings.findChildViewById(root, R.id.layoutChatMessage);
    ChatUIKitVoiceRecorderControlView control =
        ViewBindings.findChildViewById(root, R.id.mChatUIKitVoiceRecorderControlView);
    ChatUIKitVoiceRecorderView recorder = ViewBindings.findChildViewById(root, R.id.mVoiceRecorderView);
    TextView input = ViewBindings.findChildViewById(root, R.id.mBottomTextView);
    // The cast needs the layout's root to be a RelativeLayout, or it throws ClassCastException.
    // input is stored as sendText.
    ChatLayoutBinding binding = new ChatLayoutBinding((RelativeLayout) root, list, null, null, null,
        control, input, null, recorder, null);
    binding.mTopView = ViewBindings.findChildViewById(root, R.id.mTopView);
    binding.messageTopBgView = ViewBindings.findChildViewById(root, R.id.messageTopBgView);
    // Same object as messageList, so both fields see one list.
    binding.layoutChatMessage = list;
    binding.mBottomTxtView = ViewBindings.findChildViewById(root, R.id.mBottomTxtView);
    binding.mBottomSwitchView = ViewBindings.findChildViewById(root, R.id.mBottomSwitchView);
    binding.mBottomTextView = input;
    // mDisableSendMsgView has no final counterpart, so it is reachable only through this field.
    binding.mDisableSendMsgView = ViewBindings.findChildViewById(root, R.id.mDisableSendMsgView);
    binding.mVoiceRecorderView = recorder;
    binding.mChatUIKitVoiceRecorderControlView = control;
    // The binding is returned whether or not each lookup found its view.
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
