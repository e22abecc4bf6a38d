/*
 * Base list that builds its read-only List operations on top of iterator(), listIterator() and
 * size. indexOf and lastIndexOf walk these iterators rather than using indexed access. equals and
 * hashCode are final, so every subclass compares and hashes by its elements in order.
 */
package app.collections

import kotlin.collections.AbstractCollection as BaseCollection

// Base for read-only lists; mutating operations throw UnsupportedOperationException.
abstract class ReadOnlyList<E> : BaseCollection<E>(), List<E> {

    override fun iterator(): Iterator<E> = IteratorImpl(this)
    override fun listIterator(): ListIterator<E> = ListItr(this, 0)
    override fun listIterator(index: Int): ListIterator<E> = ListItr(this, index)
    override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubList(this, fromIndex, toIndex)
    /**
     * Counts steps from the front, so the first match wins; e.g. in [a, b, a], indexOf(a) returns
     * 0, and a missing element returns -1.
     */
    override fun indexOf(element: E): Int {
        val iterator = iterator()
        var index = 0
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return index
            }
            index++
        }
        return -1
    }
    /**
     * Starts the iterator past the last element and walks back. After previous() returns a match,
     * nextIndex() is that element's position; e.g. in [a, b, a], the first previous() returns the
     * a at 2, and nextIndex() is 2.
     */
    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                return iterator.nextIndex()
            }
        }
        return -1
    }
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Comparing sizes first means other's iterator cannot run out during the
        // element-by-element check below.
        if (size != other.size) return false

        val iterator = other.iterator()
        return this.all { it == iterator.next() }
    }
    final override fun hashCode(): Int {
        var hashCode = 1
        // The element type is nullable, so hashCode() resolves to Kotlin's Any?.hashCode(), which
        // gives 0 for null; e.g. [1, 2] gives 31*(31*1+1)+2 = 994.
        this.forEach { element -> hashCode = (31 * hashCode + element.hashCode()) }
        return hashCode
    }
}
