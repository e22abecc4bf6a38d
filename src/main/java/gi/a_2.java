/*
 * A stateless singleton subtype of j_2, reached through the static field a.
 */
package gi;

public final class a_2 extends j_2 {
   public static final a_2 a = new a_2();
}
