/*
 * Holds a suggestion type with an optional amount, concept and due date.
 */
package app.chat

import java.time.LocalDate

data class Sugerencia(
    val tipo: SuggestionType,
    val monto: Long?,
    val concepto: String?,
    val vence: LocalDate?
)
