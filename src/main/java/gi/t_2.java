package gi;

/**
 * Common base of the stateless markers l_2, m_2, n_2, o, p_2, q_2, r_2 and s_2.
 */
public abstract class t_2 {
}
