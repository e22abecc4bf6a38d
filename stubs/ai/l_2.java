// Stand-in for a minified name: okio.BufferedSink under the name ai.l_2.
package ai;

public interface l_2 extends okio.BufferedSink {
}
