// Stand-in for a minified name: AnnotatedString.Builder's MutableRange under the name j4.c_2 (item,
// start, end, tag; default mask: bit 2 = end left open, bit 3 = tag ""), as j4.d_2 keeps them.
package j4

class c_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField var c: Int, @JvmField val d: String) {
    constructor(item: Any?, start: Int, end: Int, mask: Int) :
        this(item, start, if (mask and 4 != 0) Int.MIN_VALUE else end, "")

    constructor(item: Any?, start: Int, end: Int, tag: String?, mask: Int) :
        this(item, start, if (mask and 4 != 0) Int.MIN_VALUE else end, if (mask and 8 != 0 || tag == null) "" else tag)
}
