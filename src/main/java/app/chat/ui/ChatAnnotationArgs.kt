/*
 * Carries an integer option defaulting to 0, plus three optional text fields.
 */
package app.chat.ui

data class AnotarDesdeChat(val opcion: Int = 0, val monto: String? = null, val concepto: String? = null, val vence: String? = null)
