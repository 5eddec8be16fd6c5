/*
 * Unchecked exception for a failed login; each constructor only forwards its message and cause to
 * RuntimeException, so no throws clause is needed.
 */
package adtv.ilinkedtech.com.exception;

public class LoginFailedException extends RuntimeException {
    public LoginFailedException() {
        super();
    }

    public LoginFailedException(String message) {
        super(message);
    }

    public LoginFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoginFailedException(Throwable cause) {
        super(cause);
    }
}
