/*
 * A singleton subtype of j_2 without fields, reached through the static a.
 */
package gi;

public final class f_2 extends j_2 {
   public static final f_2 a = new f_2();
}
