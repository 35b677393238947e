/*
 * Unchecked, so it can be thrown from methods that declare no exceptions. The three constructors
 * match RuntimeException's.
 */
package unnamed;

/**
 * The app's own unchecked exception; subclasses add what their handlers read.
 */
public class BaseException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(String msg, Throwable t) {
        super(msg, t);
    }

    public BaseException(Throwable t) {
        super(t);
    }
}
