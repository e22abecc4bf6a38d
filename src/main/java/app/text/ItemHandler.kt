/*
 * Forwards each item, cast to LayoutCandidate, to the b method of the P receiver, then returns
 * Unit.
 */
package app.text

class ItemHandler(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (P as q2.e_2<LayoutCandidate>).b(item as LayoutCandidate)
        return Unit
    }
}
