/*
 * A singleton subtype of t_2 without fields, reached through static a.
 */
package gi;

public final class s_2 extends t_2 {
   public static final s_2 a = new s_2();
}
