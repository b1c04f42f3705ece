/*
 * Receives an asynchronous result: an error code, a message and typed data.
 */
package im.zego.digitalmobile.http;

public interface DataCallback<T> {

    void onResult(int errorCode, String message, T data);
}
