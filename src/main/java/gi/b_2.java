/*
 * A stateless singleton subtype of j_2, shared through the static instance a.
 */
package gi;

public final class b_2 extends j_2 {
   public static final b_2 a = new b_2();
}
