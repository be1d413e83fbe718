package unnamed;

/** An error callback that logs what went wrong. */
public interface LogErrorCallback extends ErrorCallback {
}
