/*
 * A stateless singleton subtype of j_2, exposed as the static field a.
 */
package gi;

public final class e_2 extends j_2 {
   public static final e_2 a = new e_2();
}
