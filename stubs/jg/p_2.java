// Stand-in for a minified name: kotlin.jvm.functions.Function2 under the name jg.p_2.
package jg;

public interface p_2 extends kotlin.jvm.functions.Function2<Object,Object,Object>, wf.d_2 {
}
