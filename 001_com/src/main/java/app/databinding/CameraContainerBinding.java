/*
 * inflate expands ds_layout_digital_camera_container directly into parent, so the binding's root
 * is parent itself, and every lookup goes through find, which throws on the first missing id. The
 * two included windows are searched separately, so inner ids such as digitalView resolve inside
 * clDigitalInclude or clSelfInclude and cannot clash with the same id elsewhere under parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;

/**
 * Binds ds_layout_digital_camera_container, inflated into DigitalCameraContainerView: the digital
 * human's window (clDigitalInclude) above the user's own (clSelfInclude), and the two connection
 * labels.
 */
public final class CameraContainerBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout clDigital;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final DigitalWindow clDigitalInclude;

  @NonNull
  public final SelfWindow clSelfInclude;

  @NonNull
  public final TextView tvVideoConnect;

  @NonNull
  public final TextView tvVideoConnectMath;

  private CameraContainerBinding(@NonNull ViewGroup rootView, @NonNull ConstraintLayout clDigital,
      @NonNull ConstraintLayout clSelf, @NonNull DigitalWindow clDigitalInclude,
      @NonNull SelfWindow clSelfInclude, @NonNull TextView tvVideoConnect,
      @NonNull TextView tvVideoConnectMath) {
    this.rootView = rootView;
    this.clDigital = clDigital;
    this.clSelf = clSelf;
    this.clDigitalInclude = clDigitalInclude;
    this.clSelfInclude = clSelfInclude;
    this.tvVideoConnect = tvVideoConnect;
    this.tvVideoConnectMath = tvVideoConnectMath;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * T is taken from the expected type at the call site; with the unchecked cast, a view of another
   * class at that id fails with ClassCastException in the caller, not here.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static CameraContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent and returns parent, so the result is dropped and
    // the lookups search parent.
    inflater.inflate(R.layout.ds_layout_digital_camera_container, parent);
    // The include containers are found first so that the window lookups below search only inside
    // each one.
    View digital = find(parent, R.id.clDigitalInclude);
    View self = find(parent, R.id.clSelfInclude);
    // Arguments follow the constructor's order: the two containers, the digital window, the self
    // window, then the two labels.
    return new CameraContainerBinding(parent, find(parent, R.id.clDigital), find(parent, R.id.clSelf),
        new DigitalWindow(find(digital, R.id.digitalView), find(digital, R.id.ivDigitalHolder),
            find(digital, R.id.ivDigitalMic), find(digital, R.id.tvDigitalName)),
        new SelfWindow(find(self, R.id.selfView), find(self, R.id.ivSelfCamera),
            find(self, R.id.ivSelfMic), find(self, R.id.tvSelfName)),
        find(parent, R.id.tvVideoConnect), find(parent, R.id.tvVideoConnectMath));
  }

  /** ds_layout_digital_camera_window_top: the digital human's video, placeholder, mic and name. */
  public static final class DigitalWindow {
    /**
     * Holds the view with id digitalView; a view of another class there fails with
     * ClassCastException during inflate.
     */
    @NonNull
    public final FrameLayout digitalVideoView;

    @NonNull
    public final ImageView ivDigitalHolder;

    /**
     * Holds the view with id ivDigitalMic.
     */
    @NonNull
    public final ImageView ivRemoteMic;

    @NonNull
    public final TextView tvDigitalName;

    /**
     * Package-private, so only code in app.databinding, which here means inflate, builds a window.
     */
    DigitalWindow(@NonNull FrameLayout digitalVideoView, @NonNull ImageView ivDigitalHolder,
        @NonNull ImageView ivRemoteMic, @NonNull TextView tvDigitalName) {
      this.digitalVideoView = digitalVideoView;
      this.ivDigitalHolder = ivDigitalHolder;
      this.ivRemoteMic = ivRemoteMic;
      this.tvDigitalName = tvDigitalName;
    }
  }

  /** ds_layout_digital_camera_window_bottom: the user's preview, camera state, mic and name. */
  public static final class SelfWindow {
    /**
     * selfView has to be a TextureView, which the cast during inflate enforces.
     */
    @NonNull
    public final TextureView selfVideoView;

    @NonNull
    public final ImageView ivSelfCamera;

    @NonNull
    public final ImageView ivSelfMic;

    @NonNull
    public final TextView tvSelfName;

    SelfWindow(@NonNull TextureView selfVideoView, @NonNull ImageView ivSelfCamera,
        @NonNull ImageView ivSelfMic, @NonNull TextView tvSelfName) {
      this.selfVideoView = selfVideoView;
      this.ivSelfCamera = ivSelfCamera;
      this.ivSelfMic = ivSelfMic;
      this.tvSelfName = tvSelfName;
    }
  }
}
