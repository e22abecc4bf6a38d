// Stand-in for a minified name: kotlinx.coroutines.Job as launch gives it, under the name ug.o1_2
// (ug.y_2.v gives the launched job as one of these; it is also an ug.a1_2).
package ug;

public interface o1_2 extends a1_2 {
}
