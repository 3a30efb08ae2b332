package collectors

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Passes emits on only from the coroutine context it collects in, and none after release().
class CheckedCollector(val collector: FlowCollector<Any?>, val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emit after the collector was released" }
        val current = currentCoroutineContext()
        current.ensureActive()
        check(current == context) { "Emission from another context: $current, expected $context" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
