// Stand-in for a minified name: androidx.media3.datasource.DataSource under the name w6.h_2 (what
// media3's DataSourceUtil.closeQuietly closes).
package w6;

public interface h_2 extends androidx.media3.datasource.DataSource {
}
