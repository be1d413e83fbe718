package unnamed;

/** Receives what went wrong with a load, on the main thread. */
public interface ErrorCallback {
    void onError(Throwable e);
}
