/*
 * A CompletableFuture subclass that adds nothing of its own.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture<T> extends CompletableFuture<T> {
}
