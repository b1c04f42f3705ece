/*
 * Binds the views of a row layout to public fields so callers can reach them without repeated
 * lookups; the layout holds seven numbered slots, each with an image view, a relative layout and a
 * text view. inflate() adds the layout's views straight into a parent the caller supplies, then
 * passes that same parent to bind(), so the parent becomes the binding's root. bind() fetches all
 * twenty-one children in a fixed order. It either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package com.tellatec.talnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.talnonor.R;

import java.util.Objects;

public final class ItemWeekBarBinding implements ViewBinding {
  /**
   * This is whatever view bind() was given, so after inflate() it is the caller's parent
   * container, not a view newly created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The image views, relative layouts and text views are numbered 1 to 7 in matching order, and
   * each is non-null once a binding exists because bind() refuses to construct one otherwise.
   */
  @NonNull
  public final ImageView mImageView1;

  @NonNull
  public final ImageView mImageView2;

  @NonNull
  public final ImageView mImageView3;

  @NonNull
  public final ImageView mImageView4;

  @NonNull
  public final ImageView mImageView5;

  @NonNull
  public final ImageView mImageView6;

  @NonNull
  public final ImageView mImageView7;

  @NonNull
  public final RelativeLayout mRelativeLayout1;

  @NonNull
  public final RelativeLayout mRelativeLayout2;

  @NonNull
  public final RelativeLayout mRelativeLayout3;

  @NonNull
  public final RelativeLayout mRelativeLayout4;

  @NonNull
  public final RelativeLayout mRelativeLayout5;

  @NonNull
  public final RelativeLayout mRelativeLayout6;

  @NonNull
  public final RelativeLayout mRelativeLayout7;

  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mTextView2;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mTextView4;

  @NonNull
  public final TextView mTextView5;

  @NonNull
  public final TextView mTextView6;

  @NonNull
  public final TextView mTextView7;

  /**
   * Only bind() calls this, after every lookup has succeeded, so each argument has already passed
   * its null check; the constructor only stores the references.
   */
  private ItemWeekBarBinding(@NonNull View rootView, @NonNull ImageView mImageView1,
      @NonNull ImageView mImageView2, @NonNull ImageView mImageView3,
      @NonNull ImageView mImageView4, @NonNull ImageView mImageView5,
      @NonNull ImageView mImageView6, @NonNull ImageView mImageView7,
      @NonNull RelativeLayout mRelativeLayout1, @NonNull RelativeLayout mRelativeLayout2,
      @NonNull RelativeLayout mRelativeLayout3, @NonNull RelativeLayout mRelativeLayout4,
      @NonNull RelativeLayout mRelativeLayout5, @NonNull RelativeLayout mRelativeLayout6,
      @NonNull RelativeLayout mRelativeLayout7, @NonNull TextView mTextView1,
      @NonNull TextView mTextView2, @NonNull TextView mTextView3, @NonNull TextView mTextView4,
      @NonNull TextView mTextView5, @NonNull TextView mTextView6, @NonNull TextView mTextView7) {
    this.rootView = rootView;
    this.mImageView1 = mImageView1;
    this.mImageView2 = mImageView2;
    this.mImageView3 = mImageView3;
    this.mImageView4 = mImageView4;
    this.mImageView5 = mImageView5;
    this.mImageView6 = mImageView6;
    this.mImageView7 = mImageView7;
    this.mRelativeLayout1 = mRelativeLayout1;
    this.mRelativeLayout2 = mRelativeLayout2;
    this.mRelativeLayout3 = mRelativeLayout3;
    this.mRelativeLayout4 = mRelativeLayout4;
    this.mRelativeLayout5 = mRelativeLayout5;
    this.mRelativeLayout6 = mRelativeLayout6;
    this.mRelativeLayout7 = mRelativeLayout7;
    this.mTextView1 = mTextView1;
    this.mTextView2 = mTextView2;
    this.mTextView3 = mTextView3;
    this.mTextView4 = mTextView4;
    this.mTextView5 = mTextView5;
    this.mTextView6 = mTextView6;
    this.mTextView7 = mTextView7;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view passed to bind(), which after inflate() is the caller's parent.
    return rootView;
  }

  @NonNull
  public static ItemWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached directly into it and it then
    // serves as the root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the views to parent at once. The
    // returned view is not kept because bind() works from parent.
    inflater.inflate(R.layout.item_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWeekBarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, so the
    // return runs only when all twenty-one views were found.
    missingId: {
      id = R.id.mImageView1;
      // Lookups run in field order: images first, then relative layouts, then text views. Each
      // lookup searches the views beneath rootView, not rootView itself.
      ImageView mImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView1 == null) {
        break missingId;
      }

      id = R.id.mImageView2;
      ImageView mImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView2 == null) {
        break missingId;
      }

      id = R.id.mImageView3;
      ImageView mImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView3 == null) {
        break missingId;
      }

      id = R.id.mImageView4;
      ImageView mImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView4 == null) {
        break missingId;
      }

      id = R.id.mImageView5;
      ImageView mImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView5 == null) {
        break missingId;
      }

      id = R.id.mImageView6;
      ImageView mImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView6 == null) {
        break missingId;
      }

      id = R.id.mImageView7;
      ImageView mImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView7 == null) {
        break missingId;
      }

      // Suppose all seven images are found but mRelativeLayout1 is absent: id now holds
      // R.id.mRelativeLayout1, the break skips every later lookup, and the exception names that id
      // even if other views are also missing.
      id = R.id.mRelativeLayout1;
      RelativeLayout mRelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout2;
      RelativeLayout mRelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout2 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout3;
      RelativeLayout mRelativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout3 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout4;
      RelativeLayout mRelativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout4 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout5;
      RelativeLayout mRelativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout5 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout6;
      RelativeLayout mRelativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout6 == null) {
        break missingId;
      }

      id = R.id.mRelativeLayout7;
      RelativeLayout mRelativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeLayout7 == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = R.id.mTextView2;
      TextView mTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView2 == null) {
        break missingId;
      }

      id = R.id.mTextView3;
      TextView mTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = R.id.mTextView4;
      TextView mTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView4 == null) {
        break missingId;
      }

      id = R.id.mTextView5;
      TextView mTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView5 == null) {
        break missingId;
      }

      id = R.id.mTextView6;
      TextView mTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView6 == null) {
        break missingId;
      }

      id = R.id.mTextView7;
      TextView mTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView7 == null) {
        break missingId;
      }

      return new ItemWeekBarBinding(rootView, mImageView1, mImageView2, mImageView3, mImageView4,
          mImageView5, mImageView6, mImageView7, mRelativeLayout1, mRelativeLayout2,
          mRelativeLayout3, mRelativeLayout4, mRelativeLayout5, mRelativeLayout6, mRelativeLayout7,
          mTextView1, mTextView2, mTextView3, mTextView4, mTextView5, mTextView6, mTextView7);
    }
    // id still holds the lookup that failed, and its resource name turns an opaque integer into a
    // readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
