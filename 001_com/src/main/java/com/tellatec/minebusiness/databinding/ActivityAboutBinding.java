/*
 * Binds the about screen layout to typed view references. inflate builds the layout, attaches it
 * to a parent only when asked, and then hands the root to bind. bind looks up thirteen child views
 * by id and builds the binding, failing on the first view that is absent. After that, callers use
 * the public fields instead of repeated lookups.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final CommonHeaderView aboutHeader;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final TextView aboutProtocolChild;

  @NonNull
  public final TextView aboutProtocolPrivacy;

  @NonNull
  public final TextView aboutProtocolUser;

  @NonNull
  public final LinearLayout aboutProtocolUserParent;

  @NonNull
  public final TextView aboutUid;

  @NonNull
  public final TextView aboutUpdate;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView copyrightApp;

  @NonNull
  public final TextView developerText;

  @NonNull
  public final TextView icpFilingNumber;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it
   * non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutApp,
      @NonNull CommonHeaderView aboutHeader, @NonNull ImageView aboutIcon,
      @NonNull TextView aboutProtocolChild, @NonNull TextView aboutProtocolPrivacy,
      @NonNull TextView aboutProtocolUser, @NonNull LinearLayout aboutProtocolUserParent,
      @NonNull TextView aboutUid, @NonNull TextView aboutUpdate, @NonNull TextView aboutVersion,
      @NonNull TextView copyrightApp, @NonNull TextView developerText,
      @NonNull TextView icpFilingNumber) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.aboutHeader = aboutHeader;
    this.aboutIcon = aboutIcon;
    this.aboutProtocolChild = aboutProtocolChild;
    this.aboutProtocolPrivacy = aboutProtocolPrivacy;
    this.aboutProtocolUser = aboutProtocolUser;
    this.aboutProtocolUserParent = aboutProtocolUserParent;
    this.aboutUid = aboutUid;
    this.aboutUpdate = aboutUpdate;
    this.aboutVersion = aboutVersion;
    this.copyrightApp = copyrightApp;
    this.developerText = developerText;
    this.icpFilingNumber = icpFilingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container; it matches passing null and false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand. This way bind always
    // receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id under check, so after a failed lookup it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null. Reaching its end means all
    // thirteen views were found.
    missingId: {
      id = R.id.about_app;
      TextView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.about_header;
      CommonHeaderView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_protocol_child;
      TextView aboutProtocolChild = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolChild == null) {
        break missingId;
      }

      id = R.id.about_protocol_privacy;
      TextView aboutProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.about_protocol_user;
      TextView aboutProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolUser == null) {
        break missingId;
      }

      id = R.id.about_protocol_user_parent;
      LinearLayout aboutProtocolUserParent = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolUserParent == null) {
        break missingId;
      }

      id = R.id.about_uid;
      TextView aboutUid = ViewBindings.findChildViewById(rootView, id);
      if (aboutUid == null) {
        break missingId;
      }

      id = R.id.about_update;
      TextView aboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdate == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.copyright_app;
      TextView copyrightApp = ViewBindings.findChildViewById(rootView, id);
      if (copyrightApp == null) {
        break missingId;
      }

      id = R.id.developer_text;
      TextView developerText = ViewBindings.findChildViewById(rootView, id);
      if (developerText == null) {
        break missingId;
      }

      id = R.id.icp_filing_number;
      TextView icpFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (icpFilingNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutApp, aboutHeader, aboutIcon,
          aboutProtocolChild, aboutProtocolPrivacy, aboutProtocolUser, aboutProtocolUserParent,
          aboutUid, aboutUpdate, aboutVersion, copyrightApp, developerText, icpFilingNumber);
    }
    // Turns the failing id into its full resource name, so the exception names the missing view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
