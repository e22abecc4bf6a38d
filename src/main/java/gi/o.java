/*
 * A singleton subtype of t_2 without fields, used through static a.
 */
package gi;

public final class o extends t_2 {
   public static final o a = new o();
}
