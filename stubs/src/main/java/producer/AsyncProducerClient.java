// Stand-in for Tencent CLS's asynchronous log producer (it sends to its vendor's log service,
// which can't be reached here). Logs put with credentials are kept in this process, by topic, as
// the service would store them; a closed client or one without credentials refuses them.
package producer;

import com.tencentcloudapi.cls.android.producer.common.LogItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncProducerClient {
    public interface CallBack {
        void onCompletion(Result result);
    }

    public static class Result {
        public final boolean successful;
        public final String errorMessage;

        Result(boolean successful, String errorMessage) {
            this.successful = successful;
            this.errorMessage = errorMessage;
        }
    }

    private static final Map<String, List<LogItem>> STORED = new HashMap<>();

    private final ProducerConfig config;
    private volatile boolean closed;

    public AsyncProducerClient(ProducerConfig config) {
        this.config = config;
    }

    public void putLogs(String topicId, List<LogItem> logItems, CallBack callBack) {
        Result result;
        if (closed) {
            result = new Result(false, "producer closed");
        } else if (config.secretId == null || config.secretId.isEmpty()
                || config.secretKey == null || config.secretKey.isEmpty()) {
            result = new Result(false, "missing credentials");
        } else {
            synchronized (STORED) {
                List<LogItem> topic = STORED.get(topicId);
                if (topic == null) STORED.put(topicId, topic = new ArrayList<>());
                topic.addAll(logItems);
            }
            result = new Result(true, null);
        }
        if (callBack != null) callBack.onCompletion(result);
    }

    public void close() {
        closed = true;
    }

    /** The log lines stored under a topic so far, oldest first. */
    public static List<LogItem> stored(String topicId) {
        synchronized (STORED) {
            List<LogItem> topic = STORED.get(topicId);
            return topic == null ? new ArrayList<>() : new ArrayList<>(topic);
        }
    }
}
