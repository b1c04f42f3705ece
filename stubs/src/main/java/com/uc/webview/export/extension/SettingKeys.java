/*
 * Each constant's value equals its own name, and GlobalSettings keeps whatever is set under it.
 */
package com.uc.webview.export.extension;

/**
 * Stand-in for the UC U4 setting names (see {@link GlobalSettings}).
 */
public final class SettingKeys {
    public static final String IsInternationalVersion = "IsInternationalVersion";
    public static final String UBISiVersion = "UBISiVersion";
    public static final String IsHardwareAC = "IsHardwareAC";
    public static final String VideoUseStandardMode = "VideoUseStandardMode";
    public static final String SdkUseUCPlayer = "SdkUseUCPlayer";
    public static final String SdkInitFailedAndFallbackSystem = "SdkInitFailedAndFallbackSystem";
    public static final String SdkInitWebViewMaxWaitMillis = "SdkInitWebViewMaxWaitMillis";
    public static final String SdkEnableReuseLastCore = "SdkEnableReuseLastCore";
    public static final String SdkEnableCorruptionDetector = "SdkEnableCorruptionDetector";
    public static final String PrivateDataDirSuffix = "PrivateDataDirSuffix";
    public static final String RenderProcMode = "RenderProcMode";
    public static final String GpuProcMode = "GpuProcMode";

    private SettingKeys() {}
}
