package com.uc.webview.export.extension;

/**
 * Stand-in for the UC U4 report on the core that is running (or failed to start).
 */
public interface IRunningCoreInfo {
    String failedInfo();
}
