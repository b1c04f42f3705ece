package com.uc.webview.export.extension;

import android.content.Context;

/**
 * Stand-in for the UC U4 engine (a native web core that can't run here): it is never initialised,
 * so web views run on the system core. An initializer reports its start and then its failure.
 */
public final class U4Engine {
    private static boolean logEnabled;

    private U4Engine() {}

    public static boolean isInited() { return false; }

    public static void enableLog(boolean console, boolean toStorage) { logEnabled = console || toStorage; }

    public static Initializer createInitializer() { return new Initializer(); }

    /** Told of the initializer's progress. */
    public abstract static class InitializerClient {
        public void onInitStart(IRunningCoreInfo info) {}

        public void onFailed(IRunningCoreInfo info) {}

        public void onSuccess(IRunningCoreInfo info) {}
    }

    public static final class Initializer {
        private Context context;
        private String authKey;
        private InitializerClient client = new InitializerClient() {};

        public Initializer setContext(Context context) { this.context = context; return this; }

        public Initializer setAuthKey(String authKey) { this.authKey = authKey; return this; }

        public Initializer setClient(InitializerClient client) { this.client = client; return this; }

        public void start() {
            IRunningCoreInfo info = () -> "U4 core not available (context " + (context != null)
                    + ", auth key " + (authKey != null && !authKey.isEmpty()) + "); the system core is used";
            client.onInitStart(info);
            client.onFailed(info);
        }
    }
}
