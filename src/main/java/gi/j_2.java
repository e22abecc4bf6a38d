package gi;

/**
 * Common base of the stateless markers a_2, b_2, d_2, e_2, f_2 and g_2.
 */
public abstract class j_2 {
}
