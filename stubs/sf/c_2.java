// Stand-in for a minified name: dagger.internal.Factory under the name sf.c_2 (a javax.inject.Provider).
package sf;

public interface c_2 extends dagger.internal.Factory<Object> {
}
