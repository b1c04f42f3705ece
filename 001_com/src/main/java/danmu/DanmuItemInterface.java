package danmu;

/** One danmaku as the danmaku layout shows it: its text, and when (on the video's clock, ms) it enters. */
public interface DanmuItemInterface {
    long getStartTime();

    String getContent();
}
