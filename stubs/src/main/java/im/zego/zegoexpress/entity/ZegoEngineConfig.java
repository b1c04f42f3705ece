package im.zego.zegoexpress.entity;

import java.util.HashMap;

/** Stand-in for Zego Express's engine settings: advanced key/value options. */
public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
