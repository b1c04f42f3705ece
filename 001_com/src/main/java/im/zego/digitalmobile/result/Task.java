package im.zego.digitalmobile.result;

import im.zego.digitalmobile.model.GetRenderInfoResponse;

public final class Task {

    public final String tags;

    public final GetRenderInfoResponse payload;

    public final TaskCallback2 callback;

    public Task(String[] tags, GetRenderInfoResponse payload, TaskCallback2 callback) {
        // Tags are joined with commas, e.g. {"a", "b"} becomes "a,b".
        this.tags = String.join(",", tags);
        this.payload = payload;
        this.callback = callback;
    }

    public interface TaskCallback2 {
        void onFinish();
    }
}
