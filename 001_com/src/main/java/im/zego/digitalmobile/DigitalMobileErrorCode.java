package im.zego.digitalmobile;

/**
 * Digital mobile operation error code
 */
public enum DigitalMobileErrorCode {
    /** APi call successful */
    Success(0),

    /** Common error*/
    InvalidParam(-200000), //Invalid parameters

    /** Input validation error*/
    InvalidDigitalHumanId(-200001), //Invalid digital human ID
    InvalidToken(-200002), //Invalid token
    InvalidUserId(-200003), //Invalid user ID
    InvalidUrl(-200004), //Invalid URL

    /** Network error*/
    NetworkError(-200010), //Network error
    Timeout(-200011), //Request timeout
    NetworkConnectionLost(-200012),//Network connection interrupted
    CannotConnectToHost(-200013), //Cannot connect to server
    NetworkRequestFailed(-200014), //Network request failed

    /** Driver related errors*/
    InvalidRenderInfo(-200021), //Invalid rendering information
    DownloadFailed(-200022), //Resource download failed
    FileCopyFailed(-200023), //File copy failed
    ResourceExtractFailed(-200024), //Resources failed to decompress
    MaterialDownloadFailed(-200025), //Resource file download failed

    /** File operation errors*/
    FileOperation(-200030), //File operation failed
    CacheDirNotFound(-200031), //Cache directory not found
    CacheDeleteFailed(-200032), //Failed to delete cache

    /** Internal errors in driver code*/
    InternalError(-200040), //Internal error
    OperationCancelled(-200041), //Operation canceled
    /** Repeated task error*/
    StartDuplicatedError(-200042), //Driver start task repeatedly

    /** Backend error*/
    BackendError(-200050), //Backend error
    BackendRequestFailed(-200051), //Background request failed
    BackendResponseInvalid(-200052), //Background response is invalid

    /** Unknown errors*/
    UnknownError(200003); //Unknown error

    /** Error code value*/
    public final int code;

    /**
     * Each group uses its own block of ten below -200000, such as -20001x for network errors. Any
     * new code should stay unique, because fromCode returns the first constant that matches.
     */
    DigitalMobileErrorCode(int code) {
        this.code = code;
    }

    /**
     * Create an error code from an integer value*/
    public static DigitalMobileErrorCode fromCode(int code) {
        // values() returns a new array on every call, so each lookup copies all constants before
        // the linear scan.
        for (DigitalMobileErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        // A code with no matching constant, such as 1, gives null rather than UnknownError, so
        // callers must check for null.
        return null;
    }

}
