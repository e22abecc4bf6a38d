/*
 * A stateless singleton subtype of t_2, held in the static field a.
 */
package gi;

public final class p_2 extends t_2 {
   public static final p_2 a = new p_2();
}
