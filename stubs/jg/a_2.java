// Stand-in for a minified name: kotlin.jvm.functions.Function0 under the name jg.a_2.
package jg;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, wf.d_2 {
}
