/*
 * Binds the default layout, which holds two containers, each with an included sub-layout, plus a
 * connection text view. inflate() puts the layout's views straight into the given parent and binds
 * that parent as the root, and bind() resolves the included top and bottom views through their own
 * binding classes. Any required view that is missing ends binding with a NullPointerException
 * naming its ID.
 */
package com.sydetra.busi.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.busi.digital.R;

import java.util.Objects;

public final class BusiDigitalDefaultViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clDigital;

    @NonNull
    public final BusiDigitalTopViewBinding clDigitalInclude;

    @NonNull
    public final ConstraintLayout clSelf;

    @NonNull
    public final BusiDigitalBottomViewBinding clSelfInclude;

    @NonNull
    public final TextView tvVideoConnect;

    /**
     * Private; only bind() builds one, after all five lookups succeed.
     */
    private BusiDigitalDefaultViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clDigital,
                                          @NonNull BusiDigitalTopViewBinding clDigitalInclude,
                                          @NonNull ConstraintLayout clSelf,
                                          @NonNull BusiDigitalBottomViewBinding clSelfInclude,
                                          @NonNull TextView tvVideoConnect) {
        this.rootView = rootView;
        this.clDigital = clDigital;
        this.clDigitalInclude = clDigitalInclude;
        this.clSelf = clSelf;
        this.clSelfInclude = clSelfInclude;
        this.tvVideoConnect = tvVideoConnect;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BusiDigitalDefaultViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent the two-argument inflate attaches the views to it.
        inflater.inflate(R.layout.busi_digital_default_view, parent);
        // The parent itself is bound, so its children must include every required ID.
        return bind(parent);
    }

    @NonNull
    public static BusiDigitalDefaultViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clDigital;
            ConstraintLayout clDigital = ViewBindings.findChildViewById(rootView, id);
            if (clDigital != null) {
                id = R.id.clDigitalInclude;
                View clDigitalInclude = ViewBindings.findChildViewById(rootView, id);
                if (clDigitalInclude != null) {
                    // The top binding is built right away and throws its own exception, naming its
                    // own missing child, before clSelf is checked.
                    BusiDigitalTopViewBinding binding_clDigitalInclude = BusiDigitalTopViewBinding.bind(clDigitalInclude);
                    id = R.id.clSelf;
                    ConstraintLayout clSelf = ViewBindings.findChildViewById(rootView, id);
                    if (clSelf != null) {
                        id = R.id.clSelfInclude;
                        View clSelfInclude = ViewBindings.findChildViewById(rootView, id);
                        if (clSelfInclude != null) {
                            // Same for the bottom view; its failure stops binding before
                            // tvVideoConnect is looked up.
                            BusiDigitalBottomViewBinding binding_clSelfInclude = BusiDigitalBottomViewBinding.bind(clSelfInclude);
                            id = R.id.tvVideoConnect;
                            TextView tvVideoConnect = ViewBindings.findChildViewById(rootView, id);
                            if (tvVideoConnect != null) {
                                return new BusiDigitalDefaultViewBinding(rootView, clDigital,
                                        binding_clDigitalInclude, clSelf, binding_clSelfInclude, tvVideoConnect);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
