/*
 * Expanded state is kept in a set keyed by group object rather than by group index, so a group
 * that moves within a resubmitted list stays open.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for thoughtbot's expandable RecyclerView adapter (not served by Maven Central): a flat
 * list of group rows, each followed by its children while it is expanded. Tapping a group row
 * toggles it.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {
    public static final int GROUP = 2;
    public static final int CHILD = 1;

    private final List<ExpandableGroup> groups = new ArrayList<>();
    private final Set<ExpandableGroup> expanded = new HashSet<>();
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter() {
    }

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        submit(groups);
    }

    /** Shows these groups; a group still in the list keeps its expanded state. */
    public void submit(List<? extends ExpandableGroup> list) {
        groups.clear();
        if (list != null) groups.addAll(list);
        expanded.retainAll(groups);
        notifyDataSetChanged();
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expanded.contains(group);
    }

    public void expandGroup(ExpandableGroup group) {
        if (!isGroupExpanded(group) && groups.contains(group)) toggleGroup(group);
    }

    public boolean toggleGroup(ExpandableGroup group) {
        int flat = flatPositionOf(group);
        if (flat < 0) return false;
        boolean expanding = expanded.add(group);
        if (!expanding) expanded.remove(group);
        notifyItemChanged(flat);
        if (expanding) {
            notifyItemRangeInserted(flat + 1, group.getItemCount());
            if (expandCollapseListener != null) expandCollapseListener.onGroupExpanded(group);
        } else {
            notifyItemRangeRemoved(flat + 1, group.getItemCount());
            if (expandCollapseListener != null) expandCollapseListener.onGroupCollapsed(group);
        }
        return expanding;
    }

    /**
     * Returns nothing, unlike the library's listener, which reports whether the group expanded; a
     * position on a child row or past the end is ignored.
     */
    @Override
    public void onGroupClick(int flatPosition) {
        int[] at = locate(flatPosition);
        if (at != null && at[1] < 0) toggleGroup(groups.get(at[0]));
    }

    private int flatPositionOf(ExpandableGroup group) {
        int flat = 0;
        for (ExpandableGroup g : groups) {
            if (g == group) return flat;
            flat += 1 + (expanded.contains(g) ? g.getItemCount() : 0);
        }
        return -1;
    }

    /** {group index, child index or -1 for the group row}, or null past the end. */
    private int[] locate(int flatPosition) {
        int flat = 0;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup g = groups.get(i);
            if (flat == flatPosition) return new int[]{i, -1};
            flat++;
            if (expanded.contains(g)) {
                if (flatPosition < flat + g.getItemCount()) return new int[]{i, flatPosition - flat};
                flat += g.getItemCount();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup g : groups) count += 1 + (expanded.contains(g) ? g.getItemCount() : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at != null && at[1] >= 0 ? CHILD : GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHILD) return onCreateChildViewHolder(parent, viewType);
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.setOnGroupClickListener(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] >= 0) {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        } else {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (isGroupExpanded(group)) groupHolder.expand(position);
            else groupHolder.collapse(position);
        }
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);
}
