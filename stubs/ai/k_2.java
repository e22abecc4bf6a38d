// Stand-in for a minified name: an okio buffered source (okio.BufferedSource) under the name ai.k_2.
package ai;

public interface k_2 extends m_2 {
}
