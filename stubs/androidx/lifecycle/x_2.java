// Stand-in for a minified name: androidx.lifecycle.LifecycleOwner under the name androidx.lifecycle.x_2.
package androidx.lifecycle;

public interface x_2 extends LifecycleOwner {
}
