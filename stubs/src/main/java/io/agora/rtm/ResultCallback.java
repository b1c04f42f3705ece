package io.agora.rtm;

/** Stand-in for the Agora RTM result callback. */
public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
