package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM history-fetch options. */
public class EMFetchMessageOption {

    private boolean save;

    public boolean isSave() { return save; }

    public void setSave(boolean save) { this.save = save; }

    public void setIsSave(boolean save) { this.save = save; }
}
