/*
 * A singleton subtype of t_2 with no state, shared as static a.
 */
package gi;

public final class m_2 extends t_2 {
   public static final m_2 a = new m_2();
}
