// Stand-in for a minified name: RecyclerView's GapWorker.Task under the name e9.o. The real class is
// package-private in androidx.recyclerview.widget, so this holds its fields under the minified letters
// (a = immediate, b = viewVelocity, c = distanceToItem, d = view).
package e9;

import androidx.recyclerview.widget.RecyclerView;

public final class o {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
