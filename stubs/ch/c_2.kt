// Stand-in for a minified name: kotlinx.coroutines.sync.MutexImpl (Mutex()) under the name ch.c_2
// (f = unlock(owner)). A real Mutex, every call handed on to it.
package ch

import kotlinx.coroutines.sync.Mutex

class c_2(@JvmField val mutex: Mutex = Mutex()) : Mutex by mutex {
    /** unlock(owner) */
    fun f(owner: Any?) = mutex.unlock(owner)
}
