package streams

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
