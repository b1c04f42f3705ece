/*
 * inflate builds the layout with no parent and looks up each required child by id in turn. It
 * constructs the binding only when all three are found and otherwise throws, so a binding that
 * exists always holds non-null views. getRoot hands back the LinearLayout root for the caller to
 * set as its content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_activity_live_setting: the back button, the settings list and the description below it.
 */
public final class LiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveSettingBackBtn;

  @NonNull
  public final RecyclerView rvLiveSettingSettings;

  @NonNull
  public final TextView tvLiveSettingIntroduce;

  private LiveSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiveSettingBackBtn,
      @NonNull RecyclerView rvLiveSettingSettings, @NonNull TextView tvLiveSettingIntroduce) {
    this.rootView = rootView;
    this.ivLiveSettingBackBtn = ivLiveSettingBackBtn;
    this.rvLiveSettingSettings = rvLiveSettingSettings;
    this.tvLiveSettingIntroduce = tvLiveSettingIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned unattached and the caller adds
    // it to a window itself.
    View root = inflater.inflate(R.layout.ds_activity_live_setting, null, false);
    // id is reassigned before each lookup so that, when one fails, the exception below names
    // exactly the view that was missing, for example the resource name of rv_liveSetting_settings
    // when the list is absent.
    int id = R.id.iv_liveSetting_backBtn;
    ImageView back = ViewBindings.findChildViewById(root, id);
    if (back != null) {
      id = R.id.rv_liveSetting_settings;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list != null) {
        id = R.id.tv_liveSetting_introduce;
        TextView introduce = ViewBindings.findChildViewById(root, id);
        if (introduce != null) {
          // The cast holds only while the layout's root is a LinearLayout; any other root type
          // fails here with a ClassCastException.
          return new LiveSettingBinding((LinearLayout) root, back, list, introduce);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
