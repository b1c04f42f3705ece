package danmu;

/** A danmaku the demo screen makes: its type, its clock time label, its start time (ms) and its text. */
public class DanmuItem implements DanmuItemInterface {
    private int type;
    private String time;
    private long startTime;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }
}
