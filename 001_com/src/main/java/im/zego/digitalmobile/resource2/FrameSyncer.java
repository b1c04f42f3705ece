/*
 * Records start and end times for frame rendering and three read stages, each in its own
 * StageTimer of 200 reusable slots. Concurrent callers claim distinct slots through a
 * compare-and-set counter. logStats summarises the recorded samples relative to a given timestamp
 * and then resets the counter so the slots are overwritten. The two public counters below are
 * plain fields that nothing here updates.
 */
package im.zego.digitalmobile.resource2;

import androidx.arch.core.util.Function;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统计帧渲染与各类读取阶段的耗时。
 */
public final class FrameSyncer {

    public static final class FrameQueue {
    }

    public static final class FrameTime {

        public long startTime;
        public long endTime;

    }

    public static final class StageTimer {

        public final String name;
        public final AtomicInteger sampleCount = new AtomicInteger(0);
        /**
         * Fixed capacity. Once 200 samples are stored, further ones are dropped with a warning
         * until logStats resets sampleCount.
         */
        public final FrameTime[] frameTimes = new FrameTime[200];

        public StageTimer(String name) {
            this.name = name;
            for (int i = 0; i < frameTimes.length; i++) {
                frameTimes[i] = new FrameTime();
            }
        }

        /**
         * The loop retries compare-and-set until this thread claims a slot index or the count
         * reaches capacity. The timestamps are written after the claim, so the two steps are not
         * atomic together.
         */
        public final void addSample(long startTime, long endTime) {
            int index = sampleCount.get();
            while (index < frameTimes.length && !sampleCount.compareAndSet(index, index + 1)) {
                index = sampleCount.get();
            }
            // The index equals frameTimes.length only when every slot was already taken.
            if (index < frameTimes.length) {
                FrameTime time = frameTimes[index];
                time.startTime = startTime;
                time.endTime = endTime;
            } else {
                DigitalMobileJNI.log(2, "ZDMProfiler", "frameTimesCount >= frameTimes.length, failed to record frame times");
            }
        }

        /**
         * The scan goes from the newest sample back and stops at the first start at or before the
         * window edge, so it assumes samples arrive in increasing start order. With timestamp
         * 10000 and starts 6500, 7500 and 9500, the 3000 window counts 2 and the 1000 window
         * counts 1.
         */
        public final void logStats(long timestamp) {
            int last3sCount = 0;
            for (int i = sampleCount.get() - 1; i >= 0; i--) {
                FrameTime time = frameTimes[i];
                if (time.startTime <= timestamp - 3000) {
                    break;
                }
                last3sCount++;
            }

            int last1sCount = 0;
            for (int i = sampleCount.get() - 1; i >= 0; i--) {
                FrameTime time = frameTimes[i];
                if (time.startTime <= timestamp - 1000) {
                    break;
                }
                last1sCount++;
            }

            ArrayList<Long> tooLargeCosts = new ArrayList<>();
            int tooLargeCount = 0;
            for (int i = sampleCount.get() - 1; i >= 0; i--) {
                FrameTime time = frameTimes[i];
                long cost = time.endTime - time.startTime;
                // Counts every cost above 40 but keeps only the first ten found. Because the scan
                // runs newest first, these are the most recent ones.
                if (cost > 40) {
                    ++tooLargeCount;
                    if (tooLargeCosts.size() < 10) {
                        tooLargeCosts.add(cost);
                    }
                }
            }

            Function<Long, String> toText = String::valueOf;
            ArrayList<String> tooLargeCostTexts = new ArrayList<>(tooLargeCosts.size());
            for (Long cost : tooLargeCosts) {
                tooLargeCostTexts.add(toText.apply(cost));
            }
            String tooLargeCostsJoined = String.join(",", tooLargeCostTexts);

            long totalCost = 0;
            for (int i = sampleCount.get() - 1; i >= 0; i--) {
                FrameTime time = frameTimes[i];
                totalCost += time.endTime - time.startTime;
            }

            // The average divides the summed costs by the sample count. With no samples this is
            // 0.0/0 and prints as NaN.
            String string = String.format(
                    Locale.getDefault(), "%s in 3s: %d, in 1s: %d; avg cost: %f ms, too large cost: %d [%s]",
                    name, last3sCount, last1sCount, (double) totalCost / sampleCount.get(),
                    tooLargeCount,
                    tooLargeCostsJoined
            );
            DigitalHumanLog.log("ZDMProfiler", string);

            // Resetting only the counter lets new samples overwrite the old slots from index 0.
            sampleCount.set(0);
        }

    }

    public long lastTimestamp = -1;
    public long frameCount = 0;

    public final StageTimer frameRender = new StageTimer("frame render");
    public final StageTimer readOrigin = new StageTimer("read origin");
    public final StageTimer readAlphaMask = new StageTimer("read alpha mask");
    public final StageTimer readInterpolation = new StageTimer("read interpolation");

    public FrameSyncer() {
        new FrameQueue();
        new FrameQueue();
        new HashMap<>();
    }

}
