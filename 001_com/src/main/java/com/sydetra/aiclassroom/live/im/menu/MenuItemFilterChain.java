/*
 * Menu click listener that hands each click to its delegate and returns the delegate's answer, or
 * returns false when there is no delegate.
 */
package com.sydetra.aiclassroom.live.im.menu;

import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem;
import com.sydetra.aiclassroom.live.im.MessageRecallAction;

import listener.OnMenuItemClickListener;

public final class MenuItemFilterChain implements OnMenuItemClickListener {

    public final ChatUIKitMessageMenuHelper owner;
    public final OnMenuItemClickListener delegate;

    @Override
    public final boolean onMenuItemClick(ChatUIKitMenuItem menuItem) {
        // getClass() throws NullPointerException when owner is null, so a missing owner fails
        // before any delegation.
        owner.getClass();
        if (delegate != null) {
            return delegate.onMenuItemClick(menuItem);
        }
        return false;
    }

    public MenuItemFilterChain(ChatUIKitMessageMenuHelper owner, MessageRecallAction delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
}
