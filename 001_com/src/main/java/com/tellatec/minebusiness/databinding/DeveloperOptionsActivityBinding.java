/*
 * Gives typed access to the views of the developer_options_activity layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up thirty-two IDs beneath that root in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. When every lookup succeeds, the root and all found views go
 * to the private constructor, which stores them in final fields that never change afterwards.
 * getRoot returns that root.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

/**
 * Developer options 开发选项
 */
public final class DeveloperOptionsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another class fails with ClassCastException, but only after all lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView aboutHeader;

  /**
   * Bound to R.id.btn_super_read_courseware_jump, whose name differs from the field name, so
   * search the layout by that ID and not by the field name.
   */
  @NonNull
  public final TextView btnTelteRexCoursewareJump;

  @NonNull
  public final EditText etEnvCurrentApiHostValue;

  /**
   * Bound to R.id.et_super_read_courseware_id; the ID name differs from the field name here as
   * well.
   */
  @NonNull
  public final EditText etTelteRexCoursewareId;

  /**
   * A LinearLayout found by R.id.main_lay beneath the root; it is a separate view from rootView,
   * which is never looked up by ID.
   */
  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final Switch telteRexSwitch;

  @NonNull
  public final TextView tvEnvCurrentApiEnv;

  @NonNull
  public final TextView tvEnvCurrentApiEnvValue;

  @NonNull
  public final TextView tvEnvCurrentApiHostTitle;

  @NonNull
  public final TextView tvEnvCurrentApiServerValue;

  @NonNull
  public final TextView tvEnvCurrentApiService;

  @NonNull
  public final TextView tvEnvCurrentApplyBtn;

  @NonNull
  public final TextView tvEnvDbjApiEnvName;

  @NonNull
  public final TextView tvEnvDbjApiEnvValue;

  @NonNull
  public final TextView tvEnvDbjApiHostName;

  @NonNull
  public final TextView tvEnvDbjApiHostValue;

  @NonNull
  public final TextView tvEnvDeveloperTitle;

  @NonNull
  public final TextView tvEnvH5EnvName;

  @NonNull
  public final TextView tvEnvH5EnvValue;

  @NonNull
  public final TextView tvEnvH5HostName;

  @NonNull
  public final TextView tvEnvH5HostValue;

  @NonNull
  public final TextView tvEnvHomePreviewTitle;

  @NonNull
  public final TextView tvEnvMapiEnvName;

  @NonNull
  public final TextView tvEnvMapiEnvValue;

  @NonNull
  public final TextView tvEnvMapiHostName;

  @NonNull
  public final TextView tvEnvMapiHostValue;

  @NonNull
  public final TextView tvTelteRex;

  /**
   * Bound to R.id.tv_super_read_debug_desc; like tvTelteRexDebugTitle below, which uses
   * R.id.tv_super_read_debug_title, the ID does not follow the field name.
   */
  @NonNull
  public final TextView tvTelteRexDebugDesc;

  @NonNull
  public final TextView tvTelteRexDebugTitle;

  /**
   * Declared as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View vEnvDeveloperDivider;

  @NonNull
  public final Switch vEnvDeveloperSwitch;

  @NonNull
  public final Switch vEnvHomePreviewSwitch;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * each argument is stored in the field of the same name.
   */
  private DeveloperOptionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView aboutHeader, @NonNull TextView btnTelteRexCoursewareJump,
      @NonNull EditText etEnvCurrentApiHostValue, @NonNull EditText etTelteRexCoursewareId,
      @NonNull LinearLayout mainLay, @NonNull Switch telteRexSwitch,
      @NonNull TextView tvEnvCurrentApiEnv, @NonNull TextView tvEnvCurrentApiEnvValue,
      @NonNull TextView tvEnvCurrentApiHostTitle, @NonNull TextView tvEnvCurrentApiServerValue,
      @NonNull TextView tvEnvCurrentApiService, @NonNull TextView tvEnvCurrentApplyBtn,
      @NonNull TextView tvEnvDbjApiEnvName, @NonNull TextView tvEnvDbjApiEnvValue,
      @NonNull TextView tvEnvDbjApiHostName, @NonNull TextView tvEnvDbjApiHostValue,
      @NonNull TextView tvEnvDeveloperTitle, @NonNull TextView tvEnvH5EnvName,
      @NonNull TextView tvEnvH5EnvValue, @NonNull TextView tvEnvH5HostName,
      @NonNull TextView tvEnvH5HostValue, @NonNull TextView tvEnvHomePreviewTitle,
      @NonNull TextView tvEnvMapiEnvName, @NonNull TextView tvEnvMapiEnvValue,
      @NonNull TextView tvEnvMapiHostName, @NonNull TextView tvEnvMapiHostValue,
      @NonNull TextView tvTelteRex, @NonNull TextView tvTelteRexDebugDesc,
      @NonNull TextView tvTelteRexDebugTitle, @NonNull View vEnvDeveloperDivider,
      @NonNull Switch vEnvDeveloperSwitch, @NonNull Switch vEnvHomePreviewSwitch) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.btnTelteRexCoursewareJump = btnTelteRexCoursewareJump;
    this.etEnvCurrentApiHostValue = etEnvCurrentApiHostValue;
    this.etTelteRexCoursewareId = etTelteRexCoursewareId;
    this.mainLay = mainLay;
    this.telteRexSwitch = telteRexSwitch;
    this.tvEnvCurrentApiEnv = tvEnvCurrentApiEnv;
    this.tvEnvCurrentApiEnvValue = tvEnvCurrentApiEnvValue;
    this.tvEnvCurrentApiHostTitle = tvEnvCurrentApiHostTitle;
    this.tvEnvCurrentApiServerValue = tvEnvCurrentApiServerValue;
    this.tvEnvCurrentApiService = tvEnvCurrentApiService;
    this.tvEnvCurrentApplyBtn = tvEnvCurrentApplyBtn;
    this.tvEnvDbjApiEnvName = tvEnvDbjApiEnvName;
    this.tvEnvDbjApiEnvValue = tvEnvDbjApiEnvValue;
    this.tvEnvDbjApiHostName = tvEnvDbjApiHostName;
    this.tvEnvDbjApiHostValue = tvEnvDbjApiHostValue;
    this.tvEnvDeveloperTitle = tvEnvDeveloperTitle;
    this.tvEnvH5EnvName = tvEnvH5EnvName;
    this.tvEnvH5EnvValue = tvEnvH5EnvValue;
    this.tvEnvH5HostName = tvEnvH5HostName;
    this.tvEnvH5HostValue = tvEnvH5HostValue;
    this.tvEnvHomePreviewTitle = tvEnvHomePreviewTitle;
    this.tvEnvMapiEnvName = tvEnvMapiEnvName;
    this.tvEnvMapiEnvValue = tvEnvMapiEnvValue;
    this.tvEnvMapiHostName = tvEnvMapiHostName;
    this.tvEnvMapiHostValue = tvEnvMapiHostValue;
    this.tvTelteRex = tvTelteRex;
    this.tvTelteRexDebugDesc = tvTelteRexDebugDesc;
    this.tvTelteRexDebugTitle = tvTelteRexDebugTitle;
    this.vEnvDeveloperDivider = vEnvDeveloperDivider;
    this.vEnvDeveloperSwitch = vEnvDeveloperSwitch;
    this.vEnvHomePreviewSwitch = vEnvHomePreviewSwitch;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller places getRoot() itself.
   */
  @NonNull
  public static DeveloperOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // that parent while leaving the attach step to the check below, so bind receives the inflated
    // root itself either way.
    View root = inflater.inflate(R.layout.developer_options_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated trees pass through the same ID checks
    // as views handed straight to bind.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists. The checks run in the order written below; reordering
   * them changes only which ID is reported when several are missing.
   */
  @NonNull
  public static DeveloperOptionsActivityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    // The label makes the block a jump target. Success returns from inside it, so the lines after
    // it run only after a break.
    missingId: {
      id = R.id.about_header;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID. Its generic result is cast to the declared type, so an ID on a
      // view of another class throws ClassCastException instead of breaking.
      CommonHeaderView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.btn_super_read_courseware_jump;
      TextView btnTelteRexCoursewareJump = ViewBindings.findChildViewById(rootView, id);
      if (btnTelteRexCoursewareJump == null) {
        break missingId;
      }

      id = R.id.et_env_current_apiHost_value;
      EditText etEnvCurrentApiHostValue = ViewBindings.findChildViewById(rootView, id);
      if (etEnvCurrentApiHostValue == null) {
        break missingId;
      }

      id = R.id.et_super_read_courseware_id;
      EditText etTelteRexCoursewareId = ViewBindings.findChildViewById(rootView, id);
      if (etTelteRexCoursewareId == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at a break it holds the ID that failed. Example:
      // if main_lay is absent, the four lookups above succeed, id equals R.id.main_lay at the
      // break, and the twenty-seven lookups after it never run.
      id = R.id.main_lay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.telteRexSwitch;
      Switch telteRexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (telteRexSwitch == null) {
        break missingId;
      }

      id = R.id.tv_env_current_apiEnv;
      TextView tvEnvCurrentApiEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApiEnv == null) {
        break missingId;
      }

      id = R.id.tv_env_current_apiEnv_value;
      TextView tvEnvCurrentApiEnvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApiEnvValue == null) {
        break missingId;
      }

      id = R.id.tv_env_current_apiHost_title;
      TextView tvEnvCurrentApiHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApiHostTitle == null) {
        break missingId;
      }

      id = R.id.tv_env_current_apiServer_value;
      TextView tvEnvCurrentApiServerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApiServerValue == null) {
        break missingId;
      }

      id = R.id.tv_env_current_apiService;
      TextView tvEnvCurrentApiService = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApiService == null) {
        break missingId;
      }

      id = R.id.tv_env_current_applyBtn;
      TextView tvEnvCurrentApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvCurrentApplyBtn == null) {
        break missingId;
      }

      id = R.id.tv_env_dbjApi_env_name;
      TextView tvEnvDbjApiEnvName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvDbjApiEnvName == null) {
        break missingId;
      }

      id = R.id.tv_env_dbjApi_env_value;
      TextView tvEnvDbjApiEnvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvDbjApiEnvValue == null) {
        break missingId;
      }

      id = R.id.tv_env_dbjApi_host_name;
      TextView tvEnvDbjApiHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvDbjApiHostName == null) {
        break missingId;
      }

      id = R.id.tv_env_dbjApi_host_value;
      TextView tvEnvDbjApiHostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvDbjApiHostValue == null) {
        break missingId;
      }

      id = R.id.tv_env_developer_title;
      TextView tvEnvDeveloperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvDeveloperTitle == null) {
        break missingId;
      }

      id = R.id.tv_env_h5_env_name;
      TextView tvEnvH5EnvName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvH5EnvName == null) {
        break missingId;
      }

      id = R.id.tv_env_h5_env_value;
      TextView tvEnvH5EnvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvH5EnvValue == null) {
        break missingId;
      }

      id = R.id.tv_env_h5_host_name;
      TextView tvEnvH5HostName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvH5HostName == null) {
        break missingId;
      }

      id = R.id.tv_env_h5_host_value;
      TextView tvEnvH5HostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvH5HostValue == null) {
        break missingId;
      }

      id = R.id.tv_env_homePreview_title;
      TextView tvEnvHomePreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvHomePreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_env_mapi_env_name;
      TextView tvEnvMapiEnvName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvMapiEnvName == null) {
        break missingId;
      }

      id = R.id.tv_env_mapi_env_value;
      TextView tvEnvMapiEnvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvMapiEnvValue == null) {
        break missingId;
      }

      id = R.id.tv_env_mapi_host_name;
      TextView tvEnvMapiHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvMapiHostName == null) {
        break missingId;
      }

      id = R.id.tv_env_mapi_host_value;
      TextView tvEnvMapiHostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvMapiHostValue == null) {
        break missingId;
      }

      id = R.id.tvTelteRex;
      TextView tvTelteRex = ViewBindings.findChildViewById(rootView, id);
      if (tvTelteRex == null) {
        break missingId;
      }

      id = R.id.tv_super_read_debug_desc;
      TextView tvTelteRexDebugDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTelteRexDebugDesc == null) {
        break missingId;
      }

      id = R.id.tv_super_read_debug_title;
      TextView tvTelteRexDebugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelteRexDebugTitle == null) {
        break missingId;
      }

      id = R.id.v_env_developer_divider;
      View vEnvDeveloperDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEnvDeveloperDivider == null) {
        break missingId;
      }

      id = R.id.v_env_developer_switch;
      Switch vEnvDeveloperSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vEnvDeveloperSwitch == null) {
        break missingId;
      }

      id = R.id.v_env_homePreview_switch;
      Switch vEnvHomePreviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vEnvHomePreviewSwitch == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The root cast is the last check made,
      // and the arguments must stay in the constructor's parameter order.
      return new DeveloperOptionsActivityBinding((LinearLayout) rootView, aboutHeader,
          btnTelteRexCoursewareJump, etEnvCurrentApiHostValue, etTelteRexCoursewareId, mainLay,
          telteRexSwitch, tvEnvCurrentApiEnv, tvEnvCurrentApiEnvValue, tvEnvCurrentApiHostTitle,
          tvEnvCurrentApiServerValue, tvEnvCurrentApiService, tvEnvCurrentApplyBtn,
          tvEnvDbjApiEnvName, tvEnvDbjApiEnvValue, tvEnvDbjApiHostName, tvEnvDbjApiHostValue,
          tvEnvDeveloperTitle, tvEnvH5EnvName, tvEnvH5EnvValue, tvEnvH5HostName, tvEnvH5HostValue,
          tvEnvHomePreviewTitle, tvEnvMapiEnvName, tvEnvMapiEnvValue, tvEnvMapiHostName,
          tvEnvMapiHostValue, tvTelteRex, tvTelteRexDebugDesc, tvTelteRexDebugTitle,
          vEnvDeveloperDivider, vEnvDeveloperSwitch, vEnvHomePreviewSwitch);
    }
    // getResourceName turns the int ID into its name in package:type/entry form, for example
    // ending in id/main_lay, so the message shows a readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, whether bind was called
    // directly or through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
