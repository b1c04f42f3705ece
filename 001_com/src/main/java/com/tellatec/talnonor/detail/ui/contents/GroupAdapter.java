/*
 * Connects the expandable list library to the two row holders. It inflates list_item_group for
 * groups and list_item_subgroup for children, and gives every child holder the Activity. Each bind
 * is passed on to setGroupInfo, or to setSubGroupInfo with the child index and an is-last flag.
 */
package com.tellatec.talnonor.detail.ui.contents;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.detail.data.model.GroupEntity;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Groups must be GroupEntity with SubGroupEntity items. onBindChildViewHolder casts the group and
 * throws ClassCastException otherwise.
 */
public class GroupAdapter extends ExpandableRecyclerViewAdapter<ContentsGroupViewHolder, ContentsSubGroupViewHolder> {
    /**
     * Handed to every child holder so that a tap can open login from it.
     */
    private Activity activity;

    public GroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public GroupAdapter(List<? extends ExpandableGroup> groups, Activity activity) {
        super(groups);
        this.activity = activity;
    }

    @Override
    public ContentsGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group, parent, false);
        return new ContentsGroupViewHolder(view);
    }

    @Override
    public ContentsSubGroupViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subgroup, parent, false);
        return new ContentsSubGroupViewHolder(view, activity);
    }

    @Override
    public void onBindChildViewHolder(ContentsSubGroupViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The last argument is true only for the final child. With three items, childIndex 2 gives
        // 3 - 1 == 2, which is true, while indexes 0 and 1 give false.
        holder.setSubGroupInfo(((GroupEntity) group).getItems().get(childIndex), childIndex, group.getItems().size() - 1 == childIndex);
    }


    @Override
    public void onBindGroupViewHolder(ContentsGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupInfo(group);
    }
}
