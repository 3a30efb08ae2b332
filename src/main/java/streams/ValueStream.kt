package streams

typealias ValueStream = kotlinx.coroutines.flow.Flow<Any?>
