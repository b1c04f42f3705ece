/*
 * Binds the card_banner_container layout, whose root is a ViewPagerNestedContainer holding a
 * RadioGroup and a ViewPager2. inflate creates the layout, optionally adds it to a parent and
 * passes it to bind. bind looks up the RadioGroup first and the pager second, and throws naming
 * the first that is missing.
 */
package com.tellatec.cardinflate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.cardinflate.R;
import com.tellatec.cardinflate.ui.view.ViewPagerNestedContainer;

public final class CardBannerContainerBinding implements ViewBinding {
  @NonNull
  private final ViewPagerNestedContainer rootView;

  @NonNull
  public final RadioGroup cardBannerRg;

  @NonNull
  public final ViewPager2 cardBannerVp;

  private CardBannerContainerBinding(@NonNull ViewPagerNestedContainer rootView,
      @NonNull RadioGroup cardBannerRg, @NonNull ViewPager2 cardBannerVp) {
    this.rootView = rootView;
    this.cardBannerRg = cardBannerRg;
    this.cardBannerVp = cardBannerVp;
  }

  @Override
  @NonNull
  public ViewPagerNestedContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a ViewPagerNestedContainer, because bind casts to that type and
    // would throw ClassCastException otherwise.
    View root = inflater.inflate(R.layout.card_banner_container, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are absent, only card_banner_rg is reported, since the search stops at the
    // first gap.
    missingId: {
      id = R.id.card_banner_rg;
      RadioGroup cardBannerRg = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerRg == null) {
        break missingId;
      }

      id = R.id.card_banner_vp;
      ViewPager2 cardBannerVp = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerVp == null) {
        break missingId;
      }

      return new CardBannerContainerBinding((ViewPagerNestedContainer) rootView, cardBannerRg,
          cardBannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
