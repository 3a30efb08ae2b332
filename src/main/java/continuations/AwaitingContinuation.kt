package continuations

typealias AwaitingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
