/*
 * An empty final class with no state or behavior.
 */
package http2;

public final class Http2Variant {
}
