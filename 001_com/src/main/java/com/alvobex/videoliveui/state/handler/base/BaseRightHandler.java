package com.alvobex.videoliveui.state.handler.base;

/** Handler of the player's right control. */
public abstract class BaseRightHandler extends BaseHandler {
}
