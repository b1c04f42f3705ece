/*
 * Feeds an expandable list in which each group row is drawn by ContentsGroupViewHolder and each
 * child row by TestKSubGroupViewHolder. The library supplies flat positions and calls the create
 * methods to inflate rows and the bind methods to fill them. The adapter only passes each group or
 * child entity to its holder and hands the Activity to every child holder so a tap can open the
 * login flow.
 */
package com.tellatec.talnonor.detail.ui.testk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.detail.data.model.GroupEntity;
import com.tellatec.talnonor.detail.ui.contents.ContentsGroupViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class TestKGroupAdapter extends ExpandableRecyclerViewAdapter<ContentsGroupViewHolder, TestKSubGroupViewHolder> {
    /**
     * Held for the life of the adapter and passed into every child holder created below.
     */
    private Activity activity;

    public TestKGroupAdapter(List<? extends ExpandableGroup> groups, Activity activity) {
        super(groups);
        this.activity = activity;
    }

    public TestKGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindChildViewHolder(TestKSubGroupViewHolder childViewHolder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group to be a GroupEntity holding SubGroupEntity items. isLast
        // is true only for the final child: with 4 items, only childIndex 3.
        childViewHolder.setSubGroupInfo(((GroupEntity) group).getItems().get(childIndex), childIndex, (group.getItems().size() - 1) == childIndex);
    }

    @Override
    public void onBindGroupViewHolder(ContentsGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupInfo(group);
    }

    @Override
    public TestKSubGroupViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToParent false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subgroup, parent, false);
        return new TestKSubGroupViewHolder(view, activity);
    }

    @Override
    public ContentsGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group, parent, false);
        return new ContentsGroupViewHolder(view);
    }
}
