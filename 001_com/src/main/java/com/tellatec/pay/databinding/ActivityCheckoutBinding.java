/*
 * Binds the eleven required views of activity_checkout. inflate inflates the layout and hands it
 * to bind, which looks up each id in turn and collects the results into an array. The private
 * constructor then casts each array slot to its field type. The order of ids in bind must
 * therefore match the indices the constructor reads.
 */
package com.tellatec.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.pay.R;
import com.tellatec.uicomponent.CommonHeaderView;
import java.lang.NullPointerException;

/**
 * Typed references to the views of activity_checkout: the header, the checkout part (price, goods,
 * channel list, pay button) and the result part (image, text, description, button).
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CommonHeaderView payHeaderView;
  @NonNull
  public final LinearLayout llCheckoutView;
  @NonNull
  public final TextView tvPayPrice;
  @NonNull
  public final TextView tvContentDes;
  @NonNull
  public final RecyclerView rvPayChannel;
  @NonNull
  public final TextView tvPayBtn;
  @NonNull
  public final LinearLayout llPayResult;
  @NonNull
  public final ImageView ivResultImg;
  @NonNull
  public final TextView tvPayResult;
  @NonNull
  public final TextView tvPayResultDes;
  @NonNull
  public final TextView tvPayResultBtn;

  /**
   * Purely positional. If tv_pay_price and rv_pay_channel swapped places in bind's id list, slot 4
   * would hold a TextView and the RecyclerView cast would throw.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.payHeaderView = (CommonHeaderView) v[0];
    this.llCheckoutView = (LinearLayout) v[1];
    this.tvPayPrice = (TextView) v[2];
    this.tvContentDes = (TextView) v[3];
    this.rvPayChannel = (RecyclerView) v[4];
    this.tvPayBtn = (TextView) v[5];
    this.llPayResult = (LinearLayout) v[6];
    this.ivResultImg = (ImageView) v[7];
    this.tvPayResult = (TextView) v[8];
    this.tvPayResultDes = (TextView) v[9];
    this.tvPayResultBtn = (TextView) v[10];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root; attaching with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Stops at the first required view that is missing and names it. */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.pay_header_view, R.id.ll_checkout_view, R.id.tv_pay_price, R.id.tv_content_des,
        R.id.rv_pay_channel, R.id.tv_pay_btn, R.id.ll_pay_result, R.id.iv_result_img, R.id.tv_pay_result,
        R.id.tv_pay_result_des, R.id.tv_pay_result_btn};
    View[] views = new View[ids.length];
    // Example: if tv_pay_btn and iv_result_img are both missing, only tv_pay_btn is named, because
    // the loop throws before reaching the later id.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout or this cast throws.
    return new ActivityCheckoutBinding((LinearLayout) rootView, views);
  }
}
