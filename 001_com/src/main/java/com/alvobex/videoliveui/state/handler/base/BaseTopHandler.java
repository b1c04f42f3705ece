package com.alvobex.videoliveui.state.handler.base;

/** Handler of the player's top control. */
public abstract class BaseTopHandler extends BaseHandler {
}
