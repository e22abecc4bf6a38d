// Stand-in for a minified name: kotlinx.coroutines.Job under the name ug.a1_2.
package ug;

public interface a1_2 extends kotlinx.coroutines.Job {
}
