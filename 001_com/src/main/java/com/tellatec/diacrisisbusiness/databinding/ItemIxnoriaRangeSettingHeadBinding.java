/*
 * Binds the header layout item_ixnoria_range_setting_head to an object holding its buy-status,
 * course and train title views. inflate produces the view tree and delegates to bind, which looks
 * up tv_buy_status_title, tv_course_title and tv_train_title in that order. bind returns only when
 * all three lookups succeed. Otherwise it throws with the resource name of the first one absent.
 */
package com.tellatec.diacrisisbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.diacrisisbusiness.R;

/**
 * Typed handle on the three header TextViews of item_ixnoria_range_setting_head. All are
 * required, and a successful bind leaves none of them null.
 */
public final class ItemIxnoriaRangeSettingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyStatusTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTrainTitle;

  private ItemIxnoriaRangeSettingHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyStatusTitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvTrainTitle) {
    this.rootView = rootView;
    this.tvBuyStatusTitle = tvBuyStatusTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTrainTitle = tvTrainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so placing the returned root in a container is
   * left to the caller.
   */
  @NonNull
  public static ItemIxnoriaRangeSettingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxnoriaRangeSettingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the header root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_ixnoria_range_setting_head, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxnoriaRangeSettingHeadBinding bind(@NonNull View rootView) {
    int id;
    // If tv_course_title and tv_train_title are both absent, the break at the course lookup fires
    // first, so the message names tv_course_title.
    missingId: {
      id = R.id.tv_buy_status_title;
      TextView tvBuyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_title;
      TextView tvTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemIxnoriaRangeSettingHeadBinding((LinearLayout) rootView, tvBuyStatusTitle,
          tvCourseTitle, tvTrainTitle);
    }
    // id holds the failed lookup's ID, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
