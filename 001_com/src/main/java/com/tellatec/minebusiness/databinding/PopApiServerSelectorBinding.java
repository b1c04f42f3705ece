/*
 * Binds the pop_api_server_selector layout, a LinearLayout root, to three TextView fields. inflate
 * loads the layout detached, attaches it to the parent only when asked, and then calls bind. bind
 * locates the three views in a fixed order and fails on the first one that is absent. Both inflate
 * overloads end in bind, so callers get the same checks whether they inflate a new view or bind an
 * existing one.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class PopApiServerSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnServerSelectorH5;

  @NonNull
  public final TextView btnServerSelectorM;

  @NonNull
  public final TextView btnServerSelectorStudent;

  private PopApiServerSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnServerSelectorH5, @NonNull TextView btnServerSelectorM,
      @NonNull TextView btnServerSelectorStudent) {
    this.rootView = rootView;
    this.btnServerSelectorH5 = btnServerSelectorH5;
    this.btnServerSelectorM = btnServerSelectorM;
    this.btnServerSelectorStudent = btnServerSelectorStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopApiServerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopApiServerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_api_server_selector, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopApiServerSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the missing view's ID. For
    // example, a layout lacking btn_serverSelector_m stops at the second lookup, and the message
    // names that resource.
    missingId: {
      id = R.id.btn_serverSelector_h5;
      TextView btnServerSelectorH5 = ViewBindings.findChildViewById(rootView, id);
      if (btnServerSelectorH5 == null) {
        break missingId;
      }

      id = R.id.btn_serverSelector_m;
      TextView btnServerSelectorM = ViewBindings.findChildViewById(rootView, id);
      if (btnServerSelectorM == null) {
        break missingId;
      }

      id = R.id.btn_serverSelector_student;
      TextView btnServerSelectorStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnServerSelectorStudent == null) {
        break missingId;
      }

      return new PopApiServerSelectorBinding((LinearLayout) rootView, btnServerSelectorH5,
          btnServerSelectorM, btnServerSelectorStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
