// Stand-in for a minified name: kotlin.jvm.functions.Function3 under the name jg.q_2.
package jg;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
