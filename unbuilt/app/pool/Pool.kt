/*
 * The contract for object pools: acquire may return null, and release reports whether the instance
 * was kept.
 */
package app.pool

interface Pool<T> where T : Any {
    fun acquire(): T?
    fun release(instance: T): Boolean
}
