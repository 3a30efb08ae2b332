/*
 * Checks TypedHolder both as a flow, built from a block or from a flow of cache states, and as a
 * task-completion callback that resumes a coroutine. emits collects TypedHolder(9, block) into a
 * list and keeps the success or failure. await hands a task to onTaskCompleted inside
 * suspendCancellableCoroutine and uses returned to show whether that call came back.
 */
package app.support

import collectors.CheckedCollector
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.DataState
import state.ReadFailure
import tasks.TaskResult
import tasks.SettableTask

@RunWith(RobolectricTestRunner::class)
class TypedHolderFlowTest {
    private fun emits(block: suspend (CheckedCollector) -> Unit) =
        runCatching { runBlocking { TypedHolder(9, block).toList() } }

    @Test
    fun collect() {
        assertEquals(listOf(1, 2), emits { it.emit(1); it.emit(2) }.getOrThrow())
        // Emitting from another dispatcher is expected to fail with IllegalStateException.
        assertTrue(emits { withContext(Dispatchers.IO) { it.emit(1) } }.exceptionOrNull() is IllegalStateException)
        var kept: CheckedCollector? = null
        emits { kept = it }
        // A collector kept past its block must also reject a later emit.
        assertTrue(runCatching { runBlocking { kept!!.emit(1) } }.exceptionOrNull() is IllegalStateException)
        val e = IOException()
        // Kind 0 maps states: DataState 5 is emitted, then the ReadFailure's own IOException is
        // thrown, so out holds only 5.
        val mapped = TypedHolder(0, flowOf(DataState(5, 1), ReadFailure(e, 2)))
        val out = mutableListOf<Any?>()
        assertSame(e, runCatching { runBlocking { mapped.collect { out.add(it) } } }.exceptionOrNull())
        assertEquals(listOf(5), out)
    }

    private var returned = false
    private fun await(task: TaskResult) =
        runCatching {
            returned = false
            // returned turns true only if onTaskCompleted returns normally.
            runBlocking { suspendCancellableCoroutine<Any?> { TypedHolder(0, it).onTaskCompleted(task); returned = true } }
        }

    @Test
    fun awaitTask() {
        // A task already holding a result resumes the coroutine with it.
        assertEquals("r", await(SettableTask().apply { setResult("r") }).getOrThrow())
    }

    @Test
    fun awaitFailedOrCanceledTask() {
        val e = IOException()
        // The failure comes back as the same IOException instance, not wrapped.
        assertSame(e, await(SettableTask().apply { setException(e) }).exceptionOrNull())
        // A canceled task cancels the coroutine rather than throwing from onTaskCompleted, so
        // returned is true.
        assertTrue(await(SettableTask().apply { cancel() }).exceptionOrNull() is CancellationException && returned)
    }
}
