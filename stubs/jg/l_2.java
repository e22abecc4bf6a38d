// Stand-in for a minified name: kotlin.jvm.functions.Function1 under the name jg.l_2.
package jg;

public interface l_2 extends kotlin.jvm.functions.Function1<Object,Object>, wf.d_2 {
}
