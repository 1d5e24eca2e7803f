package domain

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import result.Failure
import result.Outcome
import result.Success

/**
 * Base of the app's use cases. A subclass does its work in [execute]; callers run it with
 * [invoke], which answers at once with an [Outcome], or with [launch], which runs it in the
 * background and drops the result. Background runs go one at a time in the order they were
 * launched, so the last write stored is the last one launched.
 *
 * [defaults] is the default-argument mask of the compiled constructor that the subclasses call:
 * every argument keeps its default, so nothing reads it.
 */
abstract class UseCase<in P, R>(defaults: Int) {

    abstract fun execute(parameters: P): R

    /**
     * Catches Exception only, so an Error still reaches the caller.
     */
    operator fun invoke(parameters: P): Outcome =
        try {
            Success(execute(parameters))
        } catch (e: Exception) {
            Failure(e)
        }

    fun launch(parameters: P) {
        // Each launch waits its turn on the single thread. Its result, success or Failure, is
        // dropped, and SupervisorJob keeps one failed run from cancelling the others.
        scope.launch { invoke(parameters) }
    }

    private companion object {
        /**
         * Shared by every subclass; the thread is a daemon, so the queue never keeps the process
         * alive.
         */
        val scope = CoroutineScope(
            SupervisorJob() + Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "use-case").apply { isDaemon = true }
            }.asCoroutineDispatcher())
    }
}
