package im.zego.zegoexpress.callback;

/** Stand-in for Zego Express's notice that the engine is destroyed. */
public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
