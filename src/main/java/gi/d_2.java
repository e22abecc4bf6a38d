/*
 * A singleton subtype of j_2 with no state; use the static instance a.
 */
package gi;

public final class d_2 extends j_2 {
   public static final d_2 a = new d_2();
}
