package component.imageselect.upload.exception;

/**
 * An upload that failed with the server's code (or a local one: 102 timeout, 103 network, 104
 * unreadable answer) and the message to show.
 */
public class UploadException extends Exception {
    public final int code;

    public UploadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
