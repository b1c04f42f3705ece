package com.alvobex.videoliveui.state.handler.base;

/** Handler of the player's center control. */
public abstract class BaseCenterHandler extends BaseHandler {
}
