/*
 * A stateless singleton subtype of t_2, shared through the static field a.
 */
package gi;

public final class r_2 extends t_2 {
   public static final r_2 a = new r_2();
}
