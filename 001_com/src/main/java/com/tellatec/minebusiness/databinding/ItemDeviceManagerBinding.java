/*
 * Gives typed access to the six child views of the item_device_manager layout: one ImageView, four
 * TextViews and a plain View, under a RelativeLayout root. inflate produces the view tree and
 * passes its root to bind. bind resolves each child id in turn and only then calls the private
 * constructor, so a returned binding always has every field set. A missing child stops bind with
 * an exception naming that id.
 */
package com.tellatec.minebusiness.databinding;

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

import com.tellatec.minebusiness.R;

public final class ItemDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvDevice;

  @NonNull
  public final TextView mIvDeviceDel;

  @NonNull
  public final TextView mIvDeviceName;

  @NonNull
  public final TextView mIvDeviceTag;

  @NonNull
  public final TextView mIvDeviceTime;

  /**
   * Typed as a plain View, so bind accepts any view class under the mViewLine id.
   */
  @NonNull
  public final View mViewLine;

  private ItemDeviceManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvDevice,
      @NonNull TextView mIvDeviceDel, @NonNull TextView mIvDeviceName,
      @NonNull TextView mIvDeviceTag, @NonNull TextView mIvDeviceTime, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mIvDevice = mIvDevice;
    this.mIvDeviceDel = mIvDeviceDel;
    this.mIvDeviceName = mIvDeviceName;
    this.mIvDeviceTag = mIvDeviceTag;
    this.mIvDeviceTime = mIvDeviceTime;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; the binding keeps no other state.
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and id always holds the id being tried, so the code after the
    // block reports exactly the first missing view. Example: with mIvDeviceTag absent, three
    // lookups succeed and the fourth returns null. The message names mIvDeviceTag, and
    // mIvDeviceTime and mViewLine are never looked up.
    missingId: {
      id = R.id.mIvDevice;
      ImageView mIvDevice = ViewBindings.findChildViewById(rootView, id);
      if (mIvDevice == null) {
        break missingId;
      }

      id = R.id.mIvDeviceDel;
      TextView mIvDeviceDel = ViewBindings.findChildViewById(rootView, id);
      if (mIvDeviceDel == null) {
        break missingId;
      }

      id = R.id.mIvDeviceName;
      TextView mIvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mIvDeviceName == null) {
        break missingId;
      }

      id = R.id.mIvDeviceTag;
      TextView mIvDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (mIvDeviceTag == null) {
        break missingId;
      }

      id = R.id.mIvDeviceTime;
      TextView mIvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (mIvDeviceTime == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = ViewBindings.findChildViewById(rootView, id);
      if (mViewLine == null) {
        break missingId;
      }

      return new ItemDeviceManagerBinding((RelativeLayout) rootView, mIvDevice, mIvDeviceDel,
          mIvDeviceName, mIvDeviceTag, mIvDeviceTime, mViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
