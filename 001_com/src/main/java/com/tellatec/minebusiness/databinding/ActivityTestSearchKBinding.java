/*
 * Binds the activity_test_search_k layout: a RelativeLayout root with a button, an edit text and a
 * header view. inflate creates the view tree and delegates to bind, which resolves the three
 * children by id in a fixed order. bind builds the instance through the private constructor only
 * when all three are present. The public final fields then give callers typed access, and
 * getRoot() returns the root to set as content.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityTestSearchKBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button testSearchKBtn;

  @NonNull
  public final EditText testSearchKEt;

  @NonNull
  public final CommonHeaderView testSearchKHeader;

  private ActivityTestSearchKBinding(@NonNull RelativeLayout rootView,
      @NonNull Button testSearchKBtn, @NonNull EditText testSearchKEt,
      @NonNull CommonHeaderView testSearchKHeader) {
    this.rootView = rootView;
    this.testSearchKBtn = testSearchKBtn;
    this.testSearchKEt = testSearchKEt;
    this.testSearchKHeader = testSearchKHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSearchKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSearchKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the same path serves callers that
    // attach and callers that don't; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_test_search_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSearchKBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, edit text, header. id is reassigned before each one so that a break
    // leaves the failing view's id for the message below.
    missingId: {
      id = R.id.test_search_k_btn;
      Button testSearchKBtn = ViewBindings.findChildViewById(rootView, id);
      if (testSearchKBtn == null) {
        break missingId;
      }

      id = R.id.test_search_k_et;
      EditText testSearchKEt = ViewBindings.findChildViewById(rootView, id);
      if (testSearchKEt == null) {
        break missingId;
      }

      id = R.id.test_search_k_header;
      CommonHeaderView testSearchKHeader = ViewBindings.findChildViewById(rootView, id);
      if (testSearchKHeader == null) {
        break missingId;
      }

      return new ActivityTestSearchKBinding((RelativeLayout) rootView, testSearchKBtn,
          testSearchKEt, testSearchKHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
