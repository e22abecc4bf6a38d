/*
 * Lazily builds and caches the schedule icon, scales a color component by a factor, and declares
 * four reflection lookups for subclasses to provide.
 */
package app.support2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class ReflectionSupport {

    public static n3.f_2 _schedule;

    public static final n3.f_2 getSchedule() {
        // The icon is built once; the assignment in the return stores it in _schedule, so later
        // calls skip construction.
        n3.f_2 cached = _schedule;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = n3.h0_2.a;
        long color;
        // The color is kept so that the second fill at 472 reuses the same value.
        h3.n0_2 fill = new h3.n0_2(color = h3.q_2.b);
        ff.p0_2 path = a2.k1_2.e(11.99F, 2.0F);
        path.j(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.u(4.47F, 10.0F, 9.99F, 10.0F);
        path.j(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
        path.t(17.52F, 2.0F, 11.99F, 2.0F);
        path.h();
        path.s(12.0F, 20.0F);
        path.k(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
        path.u(3.58F, -8.0F, 8.0F, -8.0F);
        path.u(8.0F, 3.58F, 8.0F, 8.0F);
        path.u(-3.58F, 8.0F, -8.0F, 8.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        h3.n0_2 fill2 = new h3.n0_2(color);
        // The second shape is given as a node list rather than a path builder; both lists are
        // added through n3.e_2.a with their own fill.
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new n3.n_2(12.5F, 7.0F));
        nodes.add(new n3.l_2(11.0F));
        nodes.add(new n3.z_2(6.0F));
        nodes.add(new n3.u_2(5.25F, 3.15F));
        nodes.add(new n3.u_2(0.75F, -1.23F));
        nodes.add(new n3.u_2(-4.5F, -2.67F));
        nodes.add(n3.j_2.c);
        n3.e_2.a(builder, nodes, 0, fill2);
        return _schedule = builder.b();
    }

    // NaN or a factor of 1 and above leaves the color unchanged.
    public static final long multiplyAlpha(long color, float factor) {
        // Worked example: if h3.q_2.e gives 0.8 and factor is 0.5, h3.q_2.c receives 0.4; factors
        // of 0 or below are not clamped here and pass straight through.
        if (!Float.isNaN(factor) && !(factor >= 1.0F)) {
            return h3.q_2.c(color, h3.q_2.e(color) * factor, 0.0F, 0.0F, 0.0F, 14);
        }
        return color;
    }

    /**
     * Nothing in this class calls these four lookups; subclasses decide how fields, names, record
     * status and constructors are found.
     */
    public abstract Method findMethod(Field field, Class cls);

    public abstract String[] getFieldNames(Class cls);

    public abstract boolean isRecordClass(Class cls);

    public abstract Constructor lookUpConstructorForAllFields(Class cls);
}
