// Twin of src/main/java/app/signin/SignInFlowCollector.kt: kinds 1 and 2,
// kotlinx-coroutines flow-operator internals (catch, takeWhile) that no job needs, verbatim.
package app.signin

import kotlinx.coroutines.flow.internal.AbortFlowException

            // Forwards to the downstream collector and records any failure before rethrowing it.
            1 -> try {
                (this.source as FlowCollector<Any?>).emit(value)
            } catch (t: Throwable) {
                (this.target as Ref.ObjectRef<Throwable?>).element = t
                // Rethrown after recording so the failure still cancels collection upstream.
                throw t
            }
            // Forwards values while the predicate holds, then aborts the flow.
            else -> {
                val predicate = this.source as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (this.target as FlowCollector<Any?>).emit(value)
                } else {
                    // Aborting with this collector as owner lets the matching flow operator
                    // recognise and absorb its own abort.
                    throw AbortFlowException(this)
                }
            }
