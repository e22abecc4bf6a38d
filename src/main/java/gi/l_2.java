/*
 * A stateless singleton subtype of t_2, reached through the static field a.
 */
package gi;

public final class l_2 extends t_2 {
   public static final l_2 a = new l_2();
}
