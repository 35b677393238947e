/*
 * Final exception type whose three constructors pass a message, a cause, or both to BaseException.
 */
package unnamed;

public final class AppException extends BaseException {

	public static final long serialVersionUID = 1L;

	public AppException(String msg) {
		super(msg);
	}

	public AppException(String msg, Throwable t) {
		super(msg, t);
	}

	public AppException(Throwable t) {
		super(t);
	}
}
