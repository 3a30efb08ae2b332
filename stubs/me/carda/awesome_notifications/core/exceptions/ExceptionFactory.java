// Stand-in for awesome_notifications' exception factory: wraps an error in an AwesomeNotificationsException.
package me.carda.awesome_notifications.core.exceptions;

public class ExceptionFactory {
    static final ExceptionFactory instance = new ExceptionFactory();

    public static ExceptionFactory getInstance() {
        return instance;
    }

    public AwesomeNotificationsException createNewAwesomeException(String className, String code, String detailedCode, Exception cause) {
        return new AwesomeNotificationsException(code, className + ": " + detailedCode, cause);
    }
}
