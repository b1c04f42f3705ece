package com.tellatec.passservice.user.data.model;

import android.text.TextWatcher;

import com.tellatec.minebusiness.data.model.MineItemModel.ItemClickAction;

/**
 * One row of the profile screen: its kind, its label (key), its current value, what a tap on it
 * does, and for edit rows the watcher that hears the typed text.
 */
public class UserItemModel {
    private final UserInfoEnum userInfoEnum;
    private final String key;
    private String value;
    private final ItemClickAction action;
    private TextWatcher textWatcher;

    public UserItemModel(UserInfoEnum userInfoEnum, String key, String value, ItemClickAction action) {
        this.userInfoEnum = userInfoEnum;
        this.key = key;
        this.value = value;
        this.action = action;
    }

    public UserInfoEnum getUserInfoEnum() {
        return userInfoEnum;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ItemClickAction getAction() {
        return action;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
