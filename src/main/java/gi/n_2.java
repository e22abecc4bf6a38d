/*
 * A stateless singleton subtype of t_2, exposed through the static instance a.
 */
package gi;

public final class n_2 extends t_2 {
   public static final n_2 a = new n_2();
}
