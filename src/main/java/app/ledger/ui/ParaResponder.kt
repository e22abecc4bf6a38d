/*
 * Seven-field data record in which only uuid and nombre are non-null, and equality compares every
 * field.
 */
package app.ledger.ui

data class ParaResponder(
    val uuid: String,
    val tipo: String?,
    val monto: String?,
    val concepto: String?,
    val soyAcreedor: Boolean?,
    val nombre: String,
    val metodo: String?
)
