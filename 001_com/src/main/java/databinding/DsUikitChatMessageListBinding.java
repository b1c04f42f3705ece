package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sydetra.aiclassroom.R;

/** Binds ds_uikit_chat_message_list: the pull-to-load-older layout around the message list. */
public final class DsUikitChatMessageListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  private DsUikitChatMessageListBinding(@NonNull View rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsUikitChatMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_uikit_chat_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DsUikitChatMessageListBinding(root,
        ViewBindings.findChildViewById(root, R.id.refresh_layout),
        ViewBindings.findChildViewById(root, R.id.message_list));
  }
}
