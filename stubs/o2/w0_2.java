// Stand-in for a minified name: the class of the composer's "nothing remembered yet" sentinel
// (Composer.Empty). Its one instance is l_2.a; the composer wrapper maps it to Composer.Empty.
package o2;

public final class w0_2 {
    w0_2() {}

    @Override public String toString() { return "Empty"; }
}
