/*
 * Unchecked exception for an order list result; the constructors pass message and cause straight
 * to RuntimeException, so callers need not declare it.
 */
package adtv.ilinkedtech.com.exception;

public class OrderListResultException extends RuntimeException {

    public OrderListResultException() {
        super();
    }

    public OrderListResultException(String message) {
        super(message);
    }

    public OrderListResultException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrderListResultException(Throwable cause) {
        super(cause);
    }
}
