// Stand-in for a minified name: kotlin.Function (the common supertype of the function types) under the
// name wf.d_2. jg.a_2, jg.l_2 and jg.p_2 are wf.d_2 too.
package wf;

public interface d_2 extends kotlin.Function<Object> {
}
