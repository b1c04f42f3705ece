package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sydetra.aiclassroom.live.im.ChatUIKitMessageListLayout;
import com.sydetra.aiclassroom.live.im.voice.ChatUIKitVoiceRecorderControlView;
import com.sydetra.aiclassroom.live.im.voice.ChatUIKitVoiceRecorderView;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChatUIKitMessageListLayout messageList;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout inputContainer;

  /**
   * voiceRecorderControl and voiceRecorder are separate views of different types, and both must be
   * supplied.
   */
  @NonNull
  public final ChatUIKitVoiceRecorderControlView voiceRecorderControl;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ChatUIKitVoiceRecorderView voiceRecorder;

  @NonNull
  public final ImageView closeIcon;

  public ChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatUIKitMessageListLayout messageList, @NonNull ImageView avatarView,
      @NonNull TextView titleView, @NonNull RelativeLayout inputContainer,
      @NonNull ChatUIKitVoiceRecorderControlView voiceRecorderControl,
      @NonNull TextView sendText, @NonNull ImageView emojiButton,
      @NonNull ChatUIKitVoiceRecorderView voiceRecorder, @NonNull ImageView closeIcon) {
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
