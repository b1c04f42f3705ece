package task;

import okhttp3.Request;

/**
 * A built download request whose body is to be saved as filePath/fileName.
 */
public class FileRequestTask extends HttpRequestTask {
    public final String filePath;
    public final String fileName;

    public FileRequestTask(String filePath, String fileName, Request request) {
        super(request);
        this.filePath = filePath;
        this.fileName = fileName;
    }
}
