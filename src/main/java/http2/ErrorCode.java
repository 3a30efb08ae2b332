/*
 * HTTP/2 error codes, of which only INTERNAL_ERROR is defined.
 */
package http2;

public enum ErrorCode {
    INTERNAL_ERROR
}
