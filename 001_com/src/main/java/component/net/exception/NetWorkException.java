package component.net.exception;

import java.io.IOException;

/**
 * A request that reached the server but did not succeed (HTTP status outside 2xx), or a local
 * failure around it. code is the HTTP status, or 0 when there is none.
 */
public class NetWorkException extends IOException {
    public int code;

    public NetWorkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetWorkException(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }
}
