/*
 * A fixed-capacity stack of reusable objects. release pushes onto the top of the items array and
 * acquire pops from it, so the most recently released object is handed out first. Capacity is set
 * once, 256 by default, and objects released when the pool is full are not kept.
 */
package app.pool

import app.pooled.PooledItem

open class ObjectPool<T> : Pool<T> where T : Any {
    private val items: Array<Any?>
    private var size = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxSize)
    }

    constructor() {
        this.items = arrayOfNulls(256)
    }

    /**
     * Pushes without release(T)'s duplicate check and silently drops the item when the pool is
     * full.
     */
    open fun release(item: PooledItem) {
        val currentSize = this.size
        if (currentSize < this.items.size) {
            this.items[currentSize] = item
            this.size = currentSize + 1
        }
    }

    override fun release(instance: T): Boolean {
        var index = 0
        val currentSize = this.size
        var found = false

        while (index < currentSize) {
            if (this.items[index] === instance) {
                found = true
                break
            }
            index++
        }

        // Releasing an object already in the pool throws IllegalStateException. The scan compares
        // identity, so an equal but distinct object is still accepted.
        check(!found) { "Already in the pool!" }

        val newSize = this.size
        return if (newSize < this.items.size) {
            this.items[newSize] = instance
            this.size = newSize + 1
            true
        } else {
            // false tells the caller the pool was full and the object was not kept.
            false
        }
    }

    override fun acquire(): T? {
        val currentSize = this.size
        return if (currentSize > 0) {
            val newSize = currentSize - 1
            @Suppress("UNCHECKED_CAST")
            val item = this.items[newSize] as T
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            this.items[newSize] = null
            this.size--
            item
        } else {
            null
        }
    }
}
