// Stand-in for a minified name: the Play services internal ServiceConnection (the one
// ConnectionTracker never tracks) under the name wa.a0_2.
package wa;

public interface a0_2 extends android.content.ServiceConnection {
}
