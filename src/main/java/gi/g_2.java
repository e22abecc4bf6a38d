/*
 * A stateless singleton subtype of j_2, held in the static field a.
 */
package gi;

public final class g_2 extends j_2 {
   public static final g_2 a = new g_2();
}
