// Stand-in for a minified name: androidx.lifecycle ViewModelKt / LifecycleOwnerKt / SavedStateHandleSupport
// merged under the name androidx.lifecycle.u0_2 (i = viewModelScope, g = lifecycleScope, h =
// savedStateHandlesVM). The scopes are given as ug.w_2 views of the real ones.
package androidx.lifecycle;

public final class u0_2 {
    private u0_2() {}

    /** viewModel.viewModelScope */
    public static ug.w_2 i(ViewModel viewModel) {
        return ug.w_2.of(ViewModelKt.getViewModelScope(viewModel));
    }

    /** owner.lifecycleScope */
    public static ug.w_2 g(LifecycleOwner owner) {
        return ug.w_2.of(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    /** owner.savedStateHandlesVM */
    public static Object h(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
