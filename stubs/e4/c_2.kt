// Stand-in for a minified name: androidx.compose.ui.res.ImageVectorCache under the name e4.c_2 (a = its
// map of e4.b_2 keys to weak references to e4.a_2 entries), one for each real cache of a composition.
package e4

import java.lang.ref.WeakReference

class c_2 {
    @JvmField val a: HashMap<b_2, WeakReference<a_2>> = HashMap()
}
