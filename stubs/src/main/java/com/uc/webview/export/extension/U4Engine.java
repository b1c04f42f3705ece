package com.uc.webview.export.extension;

/**
 * Stand-in for the UC U4 engine (a native web core that can't run here): it is never initialised,
 * so web views run on the system core.
 */
public final class U4Engine {

    private U4Engine() {}

    public static boolean isInited() { return false; }
}
