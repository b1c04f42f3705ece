// Stand-in for the Baijiayun pad live room's fragment base (not in the tree): its view is its layout,
// routerViewModel is the host activity's RouterViewModel, and showDialogFragment shows a dialog
// unless it is already showing.
package com.baijiayun.liveuibase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

public abstract class BasePadFragment extends Fragment {
    public abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public RouterViewModel getRouterViewModel() {
        return new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
    }

    protected void showDialogFragment(DialogFragment dialogFragment) {
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getChildFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }
}
