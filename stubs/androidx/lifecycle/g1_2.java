// Stand-in for a minified name: androidx.lifecycle.ViewModelStoreOwner under the name androidx.lifecycle.g1_2.
package androidx.lifecycle;

public interface g1_2 extends ViewModelStoreOwner {
}
