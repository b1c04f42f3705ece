/*
 * Buffers app and system log lines as byte arrays in two queues on caller threads and writes them
 * to a log file on its own thread. Producers add to a queue and raise its byte total; once a total
 * reaches LOG_SIZE_LIMIT they wake the writer through appCondition, and run drains each full queue
 * through LogFileWriter in 50-line chunks. flush, setCallback and shutdown set the shared flushing
 * flag instead, which makes the next pass drain both queues, call the callback, clear the flag and
 * wake callers waiting on systemCondition. startLogging must run first, since it starts the thread
 * that consumes the queues.
 */
package com.hpplay.logwriter;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class LogWriteTask extends Thread {
    private static String TAG = "LogWriteTask";
    public static final long LOG_SIZE_LIMIT = 512000L;
    private final ConcurrentLinkedQueue<byte[]> appQueue = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<byte[]> systemQueue = new ConcurrentLinkedQueue<>();
    /**
     * Points at whichever queue writeToFile is draining, and is set back to null once that pass
     * has written it.
     */
    private ConcurrentLinkedQueue<byte[]> pendingQueue;
    /**
     * Running byte totals of queued entries; producers add to them and the writer resets a total
     * to zero after each pass over its queue.
     */
    private volatile long appBytes = 0L;
    private volatile long systemBytes = 0L;
    private LogFileWriter fileWriter;
    private ILogcatCollect logcatCollect;
    private String logName;
    private FlushCallback callback;
    /**
     * Set by flush or setCallback to request a pass over both queues, and cleared only by the
     * writer once that pass and its callback are done.
     */
    private AtomicBoolean flushing = new AtomicBoolean(false);
    private final ReentrantLock appLock = new ReentrantLock();
    private final ReentrantLock systemLock = new ReentrantLock();
    private Condition appCondition = appLock.newCondition();
    private Condition systemCondition = systemLock.newCondition();

    /**
     * Wakes a caller blocked in awaitSystemFlush; it waits for the lock that caller holds until
     * it awaits, so the signal is not lost.
     */
    private void signalSystemDone() {
        systemLock.lock();
        systemCondition.signal();
        systemLock.unlock();
    }

    /**
     * Skips the signal while appLock is held, which covers the writer's whole pass, so entries
     * queued then wait for a later signal; await releases the lock, so a writer that is waiting
     * can be reached.
     */
    private void signalAppWriter() {
        if (!appLock.isLocked()) {
            appLock.lock();
            appCondition.signal();
            appLock.unlock();
        }
    }

    /**
     * Ignored while the thread is alive or the name is empty; the logcat collector is started only
     * for types 2 and 100, the logcat and all types in LogWriter.
     */
    public synchronized void startLogging(String package2FileName, int logType, ILogcatCollect logcat) {
        if (isAlive() || TextUtils.isEmpty(package2FileName)) {
            return;
        }
        this.logcatCollect = logcat;
        this.logName = package2FileName;
        start();
        if (logType == 2 || logType == 100) {
            if (logcatCollect != null) {
                logcatCollect.start();
            }
        }
    }

    public void writeAppLog(String log) {
        try {
            // Uses the platform default charset; a null log throws here and is handed to LogUtil2,
            // so nothing is queued.
            byte[] bytes = log.getBytes();
            if (bytes != null) {
                appQueue.add(bytes);
                appBytes = appBytes + bytes.length;
                if (isAppFull()) {
                    signalAppWriter();
                }
            }
        } catch (Exception e) {
            LogUtil2.logException(TAG, e);
        }
    }

    public void writeSystemLog(String log) {
        try {
            byte[] bytes = log.getBytes();
            if (bytes != null) {
                systemQueue.add(bytes);
                systemBytes = systemBytes + bytes.length;
                // System entries wake the same writer as app entries; run checks both totals each
                // time it wakes.
                if (isSystemFull()) {
                    signalAppWriter();
                }
            }
        } catch (Exception e) {
            LogUtil2.logException(TAG, e);
        }
    }

    public void shutdown() {
        // Sets flushing and wakes the writer with no callback, and waits for that pass to write
        // the queues before the writer is interrupted and the file writer closed.
        setCallback(null);
        try {
            if (isAlive()) {
                awaitSystemFlush();
            }
        } catch (InterruptedException e) {
            LogUtil2.logException(TAG, e);
        }
        // The queues are cleared after the file writer is closed, so entries added after the final
        // pass are dropped.
        interrupt();
        if (logcatCollect != null) {
            logcatCollect.stop();
        }
        if (fileWriter != null) {
            fileWriter.close();
            fileWriter = null;
        }
        try {
            appQueue.clear();
            appBytes = 0L;
            systemQueue.clear();
            systemBytes = 0L;
        } catch (Exception e) {
            LogUtil2.logException(TAG, e);
        }
    }

    @Override
    public void run() {
        super.run();
        // Each loop waits for a signal, then writes a queue only if its total reached the limit or
        // a flush is pending; with 600000 app bytes, 10000 system bytes and no flush, only the app
        // queue is written. An interrupt makes await throw, which ends the loop.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                appLock.lock();
                appCondition.await();
                if (isAppFull() || flushing.get()) {
                    writeToFile(false);
                    appBytes = 0L;
                }
                if (isSystemFull() || flushing.get()) {
                    writeToFile(true);
                    systemBytes = 0L;
                }
                // flushing is cleared only after the pass and its callback, so a new flush or
                // callback cannot start mid-pass, and before the waiting caller is signalled, as
                // that caller waits while it is set.
                if (callback != null && flushing.get()) {
                    // The callback stays set after this call, so each later flush pass invokes it
                    // again until setCallback replaces it.
                    try {
                        callback.onCompleted();
                    } catch (Exception e) {
                        LogUtil2.logException(TAG, e);
                    }
                    flushing.set(false);
                    signalSystemDone();
                } else if (flushing.get()) {
                    flushing.set(false);
                    signalSystemDone();
                }
            } catch (InterruptedException e) {
                break;
            } finally {
                appLock.unlock();
            }
        }
    }

    /**
     * Loops because await may wake spuriously; if the writer has already cleared flushing, it
     * returns without waiting.
     */
    private void awaitSystemFlush() throws InterruptedException {
        systemLock.lock();
        try {
            while (flushing.get()) {
                systemCondition.await();
            }
        } finally {
            systemLock.unlock();
        }
    }

    public void flush() {
        // Does nothing when both queues are empty; a caller arriving while a flush is pending
        // returns at once without waiting.
        if (systemQueue.size() > 0 || appQueue.size() > 0) {
            LogUtil2.logMessage(TAG, "++++start flush++++++" + flushing.get());
            try {
                // getAndSet lets only one caller request a flush; the caller then blocks until the
                // writer finishes. A writer that has ended is not waited for.
                if (isAlive() && !flushing.getAndSet(true)) {
                    signalAppWriter();
                    // await flush completed
                    awaitSystemFlush();
                }
            } catch (Exception e) {
                LogUtil2.logException(TAG, e);
            }
        }
    }

    public String getLogName() {
        return logName;
    }

    public void setCallback(FlushCallback callback) {
        try {
            // Stores the callback and starts a flush pass only when none is pending; otherwise the
            // new callback is not stored.
            if (!flushing.getAndSet(true)) {
                this.callback = callback;
                signalAppWriter();
            }
        } catch (Exception e) {
            LogUtil2.logException(TAG, e);
        }
    }

    private void writeToFile(boolean isSystem) {
        boolean flush2;
        try {
            LogUtil2.logMessage(TAG, "++++writeToLocalFile++++++" + isSystem);
            // The file is opened on the first pass; if open fails the method returns without
            // draining, so entries stay queued while run still zeroes the byte total.
            if (fileWriter == null) {
                fileWriter = new LogFileWriter();
                if (!fileWriter.open(logName)) {
                    return;
                }
            }
            flush2 = flushing.get();
            fileWriter.begin(isSystem, flush2);
            if (isSystem) {
                pendingQueue = systemQueue;
                LogUtil2.logMessage(TAG, " system log size :" + systemQueue.size());
            } else {
                pendingQueue = appQueue;
                LogUtil2.logMessage(TAG, " App log size :" + appQueue.size());
            }
            // The size is read once, so entries added during the pass stay for the next one. With
            // 120 entries, writes happen at i = 50 and i = 100 with 50 lines each, then the final
            // write below holds the last 20.
            int len = pendingQueue.size();
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            // write in chunks of 50 lines
            while (i < len) {
                if (i % 50 == 0 && i > 0) {
                    fileWriter.write(stringBuilder.toString().getBytes(), isSystem);
                    stringBuilder = new StringBuilder();
                }
                stringBuilder.append(new String(pendingQueue.poll()));
                stringBuilder.append("\n");
                i++;
            }
            fileWriter.write(stringBuilder.toString().getBytes(), isSystem);
            // finish is called only on a flush pass, after the last chunk of this queue is
            // written.
            if (flushing.get()) {
                fileWriter.finish(isSystem);
            }
            pendingQueue = null;
        } catch (Exception e) {
            LogUtil2.logException(TAG, e);
        }
    }

    public void log(String message) {
        // Passes the message with the log name straight to LogPrinter, bypassing the queues and
        // the writer thread.
        LogPrinter.printLog(logName, message);
    }

    private boolean isAppFull() {
        // The limit is inclusive: a total of exactly 512000 bytes already counts as full.
        return appBytes >= LOG_SIZE_LIMIT;
    }

    private boolean isSystemFull() {
        return systemBytes >= LOG_SIZE_LIMIT;
    }

}
