package task;

/**
 * What a net.rentarex request builder's build() returns: the built request, ready to be run.
 */
public interface RequestTask {
    okhttp3.Request getRequest();
}
