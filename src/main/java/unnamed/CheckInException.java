/*
 * Carries an error code and a dialog title along with the message. The shorter constructors chain
 * down, so new CheckInException(msg) ends with code 0 and DEFAULT_TITLE.
 */
package unnamed;

/**
 * Thrown from a TaskCallback's doInBackground; BackgroundTask hands its code, title and message to
 * the callback's onError on the main thread.
 */
public class CheckInException extends BaseException {

    public static final long serialVersionUID = 1L;

    /**
     * The title used when the thrower gives none, and for exceptions that are not CheckInException.
     */
    public static final String DEFAULT_TITLE = "错误";

    /**
     * 0 when the thrower gives no code. CheckInRequestTask puts the server's nonzero reply code
     * here.
     */
    public final int code;
    public final String title;

    public CheckInException(String message) {
        this(0, message);
    }

    public CheckInException(int code, String message) {
        this(code, DEFAULT_TITLE, message);
    }

    public CheckInException(int code, String title, String message) {
        super(message);
        this.code = code;
        this.title = title;
    }
}
