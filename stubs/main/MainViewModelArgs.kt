// Stand-in for the producers of androidx.activity's `by viewModels()` (activity-ktx, inlined into the
// activity) under the name main.MainViewModelArgs: kind 1 gives the activity's ViewModelStore, kind 0
// its default ViewModelProvider.Factory, kind 2 its default CreationExtras.
package main

import androidx.activity.ComponentActivity

class MainViewModelArgs<T>(@JvmField val kind: Int, @JvmField val activity: ComponentActivity) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
