/*
 * Keeps one ArrayList, cues, that every method works on. The timed methods (indexAfter, c, e, b,
 * g, d) read each element as a k8.a_2 with start b and end d, and they rely on the list being
 * ordered by start. Inserting through c keeps that order. The add methods append n3 elements at
 * the end, and the lookup methods read elements as n1_2. The get method reads elements as m1.c0_2,
 * which the m1.p_2 constructor builds.
 */
package app.ui;

import h0.n1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.support2.gb_2;

import ub.g1_2;

public final class CueList implements xf.u_2, h7.a_2, m1.q_2 {

    /**
     * Public and mutable, so code that changes it directly must keep start order if the timed
     * methods are called afterwards.
     */
    public final ArrayList cues;

    /**
     * Kind 4 only presizes the backing array to 32 slots; every kind starts with an empty list.
     */
    public CueList(int capacityKind) {
        switch (capacityKind) {
            case 4:
                this.cues = new ArrayList(32);
                break;
            default:
                this.cues = new ArrayList();
                break;
        }
    }

    /**
     * Keeps the caller's list itself, so later changes made on either side are seen by the other.
     */
    public CueList(ArrayList arrayList) {
        this.cues = arrayList;
    }

    /**
     * Copies values into a new list, so later changes here do not reach the caller's list.
     */
    public CueList(List values) {
        this.cues = new ArrayList(values);
    }

    /**
     * Adds one m1.c0_2 for each int yielded by the og.b_2 from gb_2.h(0, contenidoOpciones.b()),
     * in iteration order. Each one gets the same width and height and the option
     * contenidoOpciones.a(index).
     */
    public CueList(m1.p_2 contenidoOpciones, float widthDp, float heightDp) {
        og.b_2 llaves = gb_2.h(0, contenidoOpciones.b());

        ArrayList destino = new ArrayList(xf.l_2.o(llaves, 10));
        og.c_2 iterator = llaves.iterator();

        while (iterator.R) {
            int indice = iterator.nextInt();
            destino.add(new m1.c0_2(widthDp, heightDp, contenidoOpciones.a(indice)));
        }
        this.cues = destino;
    }

    // Index of the first cue whose start time lies after the given time.
    public int indexAfter(long timeUs) {
        // Scans linearly; an entry that starts exactly at timeUs does not count as after it.
        // Example: with starts 0, 100 and 200, timeUs 100 gives 2, timeUs 300 gives 3, and an
        // empty list gives 0.
        int index = 0;
        while (true) {
            ArrayList arrayList = this.cues;
            if (index >= arrayList.size()) {
                return arrayList.size();
            }
            if (timeUs < ((k8.a_2) arrayList.get(index)).b) {
                return index;
            }
            index++;
        }
    }

    // -9223372036854775807L marks an unset time.
    @Override
    public boolean c(k8.a_2 cue, long timeUs) {
        long startTime = cue.b;
        u6.a_2.e(startTime != -9223372036854775807L);
        // The cue counts as shown once it has started by timeUs, and stops counting if it has a
        // set end at or before timeUs.
        boolean shownNow = startTime <= timeUs;
        long endTime = cue.d;
        if (endTime != -9223372036854775807L && endTime <= timeUs) {
            shownNow = false;
        }
        ArrayList arrayList = this.cues;
        // Walks from the back and inserts right after the last entry whose start is at or before
        // the cue's start. Equal starts therefore stay in arrival order, and the list stays
        // ordered by start.
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            if (startTime >= ((k8.a_2) arrayList.get(index)).b) {
                arrayList.add(index + 1, cue);
                return shownNow;
            }
            // A later-starting entry that has already begun by timeUs covers the new cue. Example:
            // with starts 0 and 50, a new start of 10 and timeUs 60, index 1 clears shownNow,
            // index 0 inserts at 1, and the result is false.
            if (((k8.a_2) arrayList.get(index)).b <= timeUs) {
                shownNow = false;
            }
        }
        // Reached only when no entry starts at or before the cue, so it becomes the first entry.
        arrayList.add(0, cue);
        return shownNow;
    }

    @Override
    public void clear() {
        this.cues.clear();
    }

    @Override
    public m1.a0_2 get(int index) {
        // Throws ClassCastException unless the element is an m1.c0_2, such as those the m1.p_2
        // constructor builds.
        return (m1.c0_2) this.cues.get(index);
    }

    @Override
    public long e(long timeUs) {
        // Returns the latest start or end at or before timeUs, judged only from the entry that
        // starts just before timeUs. Returns the unset marker when nothing has started. Example:
        // with (start 0, end 50) and (start 100, no end), timeUs 30 gives 0, 70 gives 50 and 100
        // gives 100.
        ArrayList arrayList = this.cues;
        if (arrayList.isEmpty() || timeUs < ((k8.a_2) arrayList.get(0)).b) {
            return -9223372036854775807L;
        }
        for (int index = 1; index < arrayList.size(); index++) {
            long startTime = ((k8.a_2) arrayList.get(index)).b;
            if (timeUs == startTime) {
                return startTime;
            }
            if (timeUs < startTime) {
                long previousStart = ((k8.a_2) arrayList.get(index - 1)).b;
                long previousEnd = ((k8.a_2) arrayList.get(index - 1)).d;
                return (previousEnd == -9223372036854775807L || previousEnd > timeUs) ? previousStart : previousEnd;
            }
        }
        // Past the last start, returns the last entry's end once that end has passed, and its
        // start otherwise.
        long lastEnd = ((k8.a_2) ub.s_2.j(arrayList)).d;
        return (lastEnd == -9223372036854775807L || timeUs < lastEnd) ? ((k8.a_2) ub.s_2.j(arrayList)).b : lastEnd;
    }

    @Override
    public long b(long timeUs) {
        // Returns the next start or end after timeUs, or Long.MIN_VALUE when none remains. Same
        // example: timeUs 30 gives 50, 70 gives 100, and 120 gives Long.MIN_VALUE because the last
        // entry has no end.
        ArrayList arrayList = this.cues;
        if (arrayList.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((k8.a_2) arrayList.get(0)).b) {
            return ((k8.a_2) arrayList.get(0)).b;
        }
        for (int index = 1; index < arrayList.size(); index++) {
            long startTime = ((k8.a_2) arrayList.get(index)).b;
            if (timeUs < startTime) {
                long previousEnd = ((k8.a_2) arrayList.get(index - 1)).d;
                // The previous end is used only when it lies strictly after timeUs and before the
                // next start.
                return (previousEnd == -9223372036854775807L || previousEnd <= timeUs || previousEnd >= startTime) ? startTime : previousEnd;
            }
        }
        long lastEnd = ((k8.a_2) ub.s_2.j(arrayList)).d;
        return (lastEnd == -9223372036854775807L || timeUs >= lastEnd) ? Long.MIN_VALUE : lastEnd;
    }

    @Override
    public void g(long timeUs) {
        // Drops every entry before the latest-started one, and that entry as well when its set end
        // is before timeUs. Example: with starts 0, 100 and 200, where entry 1 ends at 120, timeUs
        // 150 clears indices 0 and 1. An end of 150, or no end, keeps entry 1.
        int indexAfter = indexAfter(timeUs);
        if (indexAfter == 0) {
            return;
        }
        ArrayList arrayList = this.cues;
        long previousEnd = ((k8.a_2) arrayList.get(indexAfter - 1)).d;
        arrayList.subList(0, (previousEnd == -9223372036854775807L || previousEnd >= timeUs) ? indexAfter - 1 : indexAfter).clear();
    }

    @Override
    public ub.l0_2 d(long timeUs) {
        // Returns field a of the latest entry started by timeUs while it still runs. An end equal
        // to timeUs already counts as over here, unlike in g. In every other case, including
        // before the first start, it returns g1_2.T.
        int indexAfter = indexAfter(timeUs);
        if (indexAfter == 0) {
            ub.c0_2 fallback = ub.l0_2.Q;
            return g1_2.T;
        }
        k8.a_2 cue = (k8.a_2) this.cues.get(indexAfter - 1);
        long endTime = cue.d;
        if (endTime == -9223372036854775807L || timeUs < endTime) {
            return cue.a;
        }
        {
            ub.c0_2 fallback = ub.l0_2.Q;
            return g1_2.T;
        }
    }

    @Override
    public Iterator f() {
        return this.cues.iterator();
    }

    public static String describeElements(CueList cueList) {
        // Joins each element's simple class name with " | " in list order; an empty list gives an
        // empty string. Each element is cast to n1_2 first.
        ArrayList names = new ArrayList<>();
        ArrayList elements = cueList.cues;
        int size = elements.size();
        int index = 0;
        while (index < size) {
            Object element = elements.get(index);
            index++;
            names.add(((n1_2) element).getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }

    public void addEmptyItem() {
        // Appends the same n3.j_2.c object on each call, so repeated calls add the same reference
        // again.
        this.cues.add(n3.j_2.c);
    }

    public boolean containsInstanceOf(Class<?> cls) {
        // Matches cls and its subclasses, unlike findFirstOf.
        Iterator it = this.cues.iterator();
        while (it.hasNext()) {
            if (cls.isAssignableFrom(((n1_2) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public void addCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // This method and the other add methods each append one new n3 element at the end and
        // never reorder the list.
        this.cues.add(new n3.k_2(x1, y1, x2, y2, x3, y3));
    }

    public void addSmoothCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.cues.add(new n3.s_2(x1, y1, x2, y2, x3, y3));
    }

    public n1_2 findFirstOf(Class<?> cls) {
        // Matches only elements whose class is exactly cls; returns null when none does.
        Iterator it = this.cues.iterator();
        while (it.hasNext()) {
            n1_2 next = (n1_2) it.next();
            if (next.getClass() == cls) {
                return next;
            }
        }
        return null;
    }

    public ArrayList findAllOf(Class<?> cls) {
        // Builds a new list in list order that includes subclasses of cls; it is empty when
        // nothing matches.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.cues.iterator();
        while (it.hasNext()) {
            n1_2 next = (n1_2) it.next();
            if (cls.isAssignableFrom(next.getClass())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public void addVerticalLine(float value) {
        this.cues.add(new n3.l_2(value));
    }

    public void addHorizontalLine(float value) {
        this.cues.add(new n3.t_2(value));
    }

    public void addLineTo(float x, float y) {
        this.cues.add(new n3.m_2(x, y));
    }

    public void addMoveTo(float x, float y) {
        this.cues.add(new n3.n_2(x, y));
    }

    public void addRelativeLineTo(float x, float y) {
        this.cues.add(new n3.u_2(x, y));
    }

    public void addQuadTo(float x1, float y1, float x2, float y2) {
        this.cues.add(new n3.p_2(x1, y1, x2, y2));
    }

    public void addRelativeQuadTo(float x1, float y1, float x2, float y2) {
        this.cues.add(new n3.x_2(x1, y1, x2, y2));
    }

    public void addRelativeHorizontalLine(float value) {
        this.cues.add(new n3.a0_2(value));
    }

    public void addRelativeVerticalLine(float value) {
        this.cues.add(new n3.z_2(value));
    }

    @Override
    public Object a(Object value) {
        // Casts to String and returns the same object. Null passes through, and any other type
        // throws ClassCastException.
        return (String) value;
    }
}
