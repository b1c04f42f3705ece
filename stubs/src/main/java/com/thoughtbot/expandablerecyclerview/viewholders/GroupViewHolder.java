package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in (thoughtbot expandable RecyclerView, in the form the app calls): a group row. A tap
 * keeps its position in clickIndex, so that the expand/collapse call that follows it can animate,
 * and toggles the group.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    protected int clickIndex = -1;
    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            clickIndex = getAdapterPosition();
            listener.onGroupClick(clickIndex);
        }
    }

    public void expand(int position) {
    }

    public void collapse(int position) {
    }
}
