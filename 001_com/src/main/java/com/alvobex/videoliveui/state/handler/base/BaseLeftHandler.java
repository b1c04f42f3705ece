package com.alvobex.videoliveui.state.handler.base;

/** Handler of the player's left control. */
public abstract class BaseLeftHandler extends BaseHandler {
}
