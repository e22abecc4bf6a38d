/*
 * Keeps one listener holder per view in a view tag, notifies the holders of a view and the views
 * its sequence yields, and lazily builds and caches the timer icon.
 */
package app.support2;

import android.view.View;
import com.galbelia.app.R;
import java.util.ArrayList;

public abstract class ViewPoolingSupport {

    public static Boolean supportsPooling;

    // Walks the view and its descendants and notifies their listeners, last registered first.
    public static final void notifyPoolingListeners(View view) {
        // The view sequence comes from pd.a_2.a over an e2.f0_2 built from the view, and each
        // yielded view's holder is visited in turn.
        qg.g_2 views = pd.a_2.a(new e2.f0_2(view, null, 4));
        while (views.hasNext()) {
            // getListenerHolder attaches an empty holder to views that had none, so notifying also
            // leaves a holder tag on every visited view.
            ArrayList arrayList = getListenerHolder((View) views.next()).a;
            int lastIndex = ListUtils.getLastIndex(arrayList);
            // Because the index counts down, a callback that removes its own entry or a later one
            // does not shift the entries still to be visited.
            while (-1 < lastIndex) {
                ((a4.x2_2) arrayList.get(lastIndex)).a.d();
                lastIndex--;
            }
        }
    }

    public static final v5.a_2 getListenerHolder(View view) {
        // The holder lives under a fixed tag id, so repeated calls on the same view return the
        // same object.
        v5.a_2 poolingHolder = (v5.a_2) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (poolingHolder != null) {
            return poolingHolder;
        }
        // The holder is created on the first request and stored before it is returned, so later
        // lookups find it.
        v5.a_2 poolingHolder2 = new v5.a_2();
        view.setTag(R.id.pooling_container_listener_holder_tag, poolingHolder2);
        return poolingHolder2;
    }

    public static final n3.f_2 getTimer() {
        // The timer icon is built on the first call only and cached in _timer after that.
        n3.f_2 cached = _timer;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Timer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = n3.h0_2.a;
        long color;
        // The color is saved so that the second fill at 682 uses the same value as the first.
        h3.n0_2 fill = new h3.n0_2(color = h3.q_2.b);
        // The short top bar is built from a node list, and the round body and hand from a path;
        // both are added to the same builder.
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new n3.n_2(9.0F, 1.0F));
        nodes.add(new n3.t_2(6.0F));
        nodes.add(new n3.z_2(2.0F));
        nodes.add(new n3.t_2(-6.0F));
        nodes.add(n3.j_2.c);
        n3.e_2.a(builder, nodes, 0, fill);
        h3.n0_2 fill2 = new h3.n0_2(color);
        ff.p0_2 path = new ff.p0_2(4);
        path.s(19.03F, 7.39F);
        path.r(1.42F, -1.42F);
        path.k(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
        path.r(-1.42F, 1.42F);
        path.j(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
        path.k(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
        path.k(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
        path.u(9.0F, -4.03F, 9.0F, -9.0F);
        path.j(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
        path.h();
        path.s(13.0F, 14.0F);
        path.p(-2.0F);
        path.w(8.0F);
        path.p(2.0F);
        path.w(14.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill2);
        return _timer = builder.b();
    }

    /**
     * Holds the cached timer icon; it is null until getTimer first runs.
     */
    public static n3.f_2 _timer;
}
