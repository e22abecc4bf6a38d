/*
 * A singleton subtype of t_2 with no state; use the static instance a.
 */
package gi;

public final class q_2 extends t_2 {
   public static final q_2 a = new q_2();
}
