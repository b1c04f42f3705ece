package com.alvobex.videoliveui.state.handler.base;

/** Handler of the player's bottom control. */
public abstract class BaseBottomHandler extends BaseHandler {
}
