// Stand-in for a minified name: javax.inject.Provider under the name vf.a_2.
package vf;

public interface a_2 extends javax.inject.Provider<Object> {
}
