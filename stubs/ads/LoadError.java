package ads;

/**
 * Stand-in for the Google banner's load error (no ad network here): why a load failed.
 */
public class LoadError {

    private final String message;

    public LoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
