package state

import kotlinx.coroutines.flow.FlowCollector

// Kind 1 (the only one used) turns states into values: data is emitted, a failure throws its error.
class MappingCollector(val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is DataState -> collector.emit(value.value)
            is ReadFailure -> throw value.error
            is FinalState -> throw value.error
            else -> throw IllegalStateException("No value read yet: $value")
        }
    }
}
