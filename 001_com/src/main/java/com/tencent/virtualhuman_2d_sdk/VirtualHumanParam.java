package com.tencent.virtualhuman_2d_sdk;

import com.tencent.virtualhuman_2d_sdk.interfaces.IDataCallback;

/**
 * What the controller needs to start an avatar: the licence account, the model files, rendering
 * choices and where errors and events go.
 */
public class VirtualHumanParam {
    public String appId;
    public String secretKey;
    /** The licence key of this device; empty when none is given. */
    public String deviceName;
    public String humanModelPath;
    public String commonModelPath;
    /** Frames skipped between generated frames (0: none). */
    public int skipFrameInterval;
    public boolean dualGen;
    public boolean enableSilenceList;
    /** Codes 20000-29999. */
    public IDataCallback errorCallback;
    /** Codes 10000-19999. */
    public IDataCallback eventCallback;
}
