// Stand-in for a minified name: androidx.compose.ui.res.ResourceIdCache under the name e4.d_2 (a = its
// map from resource ids to resolved TypedValues, an int-keyed map with the slot API the callers use),
// one for each real cache of a composition.
package e4

class d_2 {
    @JvmField val a: IntMap = IntMap()

    /** An int-keyed map: b(key) reads, d(key) gives the slot to write the key into b[] and the value into c[]. */
    class IntMap {
        @JvmField var b: IntArray = IntArray(16)
        @JvmField var c: Array<Any?> = arrayOfNulls(16)
        private val slots = HashMap<Int, Int>()

        /** get(key). */
        fun b(key: Int): Any? = slots[key]?.let { c[it] }

        /** The slot of key, a new one when the key is not there yet. */
        fun d(key: Int): Int {
            slots[key]?.let { return it }
            val slot = slots.size
            if (slot == b.size) {
                b = b.copyOf(slot * 2)
                c = c.copyOf(slot * 2)
            }
            slots[key] = slot
            return slot
        }
    }
}
