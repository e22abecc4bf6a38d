package app.ui3

/** Alta en un grupo con su código. */
data class JoinGroupCode(val code: String) : TicketEvent {
    /**
     * The label differs from the class name, and the code is printed in full.
     */
    override fun toString(): String = "UnirseGrupo(codigo=$code)"
}
