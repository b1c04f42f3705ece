/*
 * bind wraps an existing view and requires its three texts by id, in the order quality, delay and
 * packet loss, throwing with the first missing id's name; the fields only give callers direct
 * access, and nothing here sets any text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_layout_live_rtc_connect_state: the network quality, delay and packet-loss texts.
 */
public final class LiveConnectStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView downLoseRateText;

  private LiveConnectStateBinding(@NonNull View rootView, @NonNull TextView qualityText,
      @NonNull TextView delayText, @NonNull TextView downLoseRateText) {
    this.rootView = rootView;
    this.qualityText = qualityText;
    this.delayText = delayText;
    this.downLoseRateText = downLoseRateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveConnectStateBinding bind(@NonNull View root) {
    // The fields drop the tv_connectState_ prefix, so tv_connectState_downLoseRate becomes
    // downLoseRateText.
    int id = R.id.tv_connectState_quality;
    TextView quality = ViewBindings.findChildViewById(root, id);
    if (quality != null) {
      id = R.id.tv_connectState_delay;
      TextView delay = ViewBindings.findChildViewById(root, id);
      if (delay != null) {
        id = R.id.tv_connectState_downLoseRate;
        TextView loseRate = ViewBindings.findChildViewById(root, id);
        if (loseRate != null) {
          // The root stays a plain View, so its layout type is not checked.
          return new LiveConnectStateBinding(root, quality, delay, loseRate);
        }
      }
    }
    // Throws a NullPointerException rather than returning null, so callers get either a binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
