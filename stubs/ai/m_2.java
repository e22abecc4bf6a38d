// Stand-in for a minified name: okio.BufferedSource under the name ai.m_2 (u = readString(charset),
// T = inputStream()).
package ai;

import java.io.InputStream;
import java.nio.charset.Charset;

public interface m_2 extends okio.BufferedSource {
    /** readString(charset) */
    default String u(Charset charset) throws java.io.IOException { return readString(charset); }

    /** inputStream() */
    default InputStream T() { return inputStream(); }
}
