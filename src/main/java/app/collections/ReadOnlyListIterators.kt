/*
 * IteratorImpl walks a list forward by one index, ListItr adds backward steps over that same
 * index, and SubList maps its own indices onto a window of a backing list without copying it. Each
 * checks its bounds itself and throws instead of reading past either end.
 */
package app.collections

// Iterators and view of ReadOnlyList; none of them can change the list.

internal open class IteratorImpl<E>(private val list: List<E>) : Iterator<E> {
    // Index of the element next() returns.
    protected var index = 0

    override fun hasNext(): Boolean = index < list.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }
}

internal class ListItr<E>(private val list: List<E>, index: Int) : IteratorImpl<E>(list), ListIterator<E> {
    init {
        if (index < 0 || index > list.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
        }
        // Starting at index n means next() returns element n and previous() element n-1; n equal
        // to size is allowed and starts at the end.
        this.index = index
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}

/** The elements fromIndex until toIndex of list, read through to it. */
internal class SubList<E>(private val list: List<E>, private val fromIndex: Int, toIndex: Int) : ReadOnlyList<E>(), RandomAccess {
    private val length: Int

    init {
        if (fromIndex < 0 || toIndex > list.size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        length = toIndex - fromIndex
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        // Offset into the backing list: with fromIndex 2, index 0 reads list[2].
        return list[fromIndex + index]
    }

    override val size: Int get() = length
}
