/*
 * A persistent linked list of coroutine context elements. Each node holds one element and a left
 * tail that is either another node or, at the end, a single element. Lookups walk from the head
 * toward the tail, and removal rebuilds only the nodes in front of the removed element. fold
 * visits the tail end first and the head last.
 */
package app.context

import java.io.Serializable

internal class CombinedContext(
    private val element: CoroutineElement,
    private val left: CoroutineContextLike,
) : CoroutineContextLike, Serializable {

    /**
     * A plain sum of the hashes, so equal sets of elements hash the same however they are nested.
     */
    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    /**
     * This is a loop rather than recursion, so long chains do not grow the stack. The first match
     * from the head wins, so an element nearer the head shadows one further left with the same
     * key.
     */
    override fun get(key: CoroutineKey): CoroutineElement? {
        var cur = this
        while (true) {
            val element = cur.element.get(key)
            if (element != null) {
                return element
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun minusKey(key: CoroutineKey): CoroutineContextLike {
        val element = this.element.get(key)
        val left = this.left
        if (element != null) {
            return left // delete the element by returning the left tree
        }
        // Reached only when this node's element does not match. The identity checks below let an
        // unchanged tail be reused instead of copied.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this // the key is not found, so did not create new tree
            newLeft === EmptyCoroutineContext -> this.element // only one element left
            else -> CombinedContext(this.element, newLeft) // else some elements left
        }
    }

    /**
     * Recurses into the tail first, so with tail A and head B the result is
     * operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineElement) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    /**
     * Adding the empty context returns this node unchanged. Otherwise each element of the other
     * context is folded into this one by ContextFolder.
     */
    override fun plus(context: CoroutineContextLike): CoroutineContextLike {
        return if (context === EmptyCoroutineContext) this else context.fold(this,
            ContextFolder(1))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) {
            return false
        }

        // Compare the number of elements of both contexts first
        var thisAccCount = 1
        var otherAccCount = 0
        var cur: CombinedContext = other
        while (true) {
            otherAccCount++
            val next = cur.left as? CombinedContext ?: break
            cur = next
        }
        var otherCur: CombinedContext? = this
        while (true) {
            otherCur = otherCur!!.left as? CombinedContext
            if (otherCur == null) break
            thisAccCount++
        }
        if (otherAccCount != thisAccCount) {
            return false
        }

        // this we guarantee that all elements of "this" are present in other
        cur = this
        // With sizes equal, finding every element of this under its key in other is enough, and
        // the final tail element gets the same check.
        while (true) {
            val element = cur.element
            val theirElement = other.get(element.key)
            if (theirElement != element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                next as CoroutineElement
                return other.get(next.key) == next
            }
            cur = next
        }
    }

    /**
     * Elements appear in fold order, for example [A, B] for tail A and head B.
     */
    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
