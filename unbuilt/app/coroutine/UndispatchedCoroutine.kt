/*
 * A two-step state machine that runs a suspending block once with a fixed receiver. Label 0 starts
 * the block with this object as its continuation, label 1 returns the resumed result, and any
 * further resumption throws. Each step rethrows a failed result first.
 */
package app.coroutine

import app.result.throwOnFailure

internal class UndispatchedCoroutine(
    private val block: (Any?, ContinuationLike<Any?>) -> Any?,
    completion: ContinuationLike<Any?>,
    private val receiver: Any?
) : BaseContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                throwOnFailure(result)
                block(receiver, this) as Any?
            }

            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }

            else -> error("This coroutine had already completed")
        }
}
