/*
 * Implements nav.Route with seven optional strings, destinatarioTorokey through programado. Each
 * defaults to null, so a caller names only those it needs. SendRequest() with no arguments equals
 * any other instance whose fields are all null.
 */
package app.ui3

import nav.Route as ClearCodes

class SendRequest(
    val destinatarioTorokey: String? = null,
    val solicitud: String? = null,
    val preparado: String? = null,
    val monto: String? = null,
    val activo: String? = null,
    val nota: String? = null,
    val programado: String? = null
) : ClearCodes
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SendRequest) return false

        // Checks the fields in declaration order and returns false at the first mismatch; two
        // nulls count as equal.
        if (destinatarioTorokey != other.destinatarioTorokey) return false
        if (solicitud != other.solicitud) return false
        if (preparado != other.preparado) return false
        if (monto != other.monto) return false
        if (activo != other.activo) return false
        if (nota != other.nota) return false
        if (programado != other.programado) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Starts from the first field's hash, or 0 if it is null, and folds in each later field
        // with multiplier 31. For example, with only monto set, the result is 31^3 times monto's
        // hash. Int overflow wraps silently.
        var result = destinatarioTorokey?.hashCode() ?: 0
        result = 31 * result + (solicitud?.hashCode() ?: 0)
        result = 31 * result + (preparado?.hashCode() ?: 0)
        result = 31 * result + (monto?.hashCode() ?: 0)
        result = 31 * result + (activo?.hashCode() ?: 0)
        result = 31 * result + (nota?.hashCode() ?: 0)
        result = 31 * result + (programado?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "Enviar(destinatarioTorokey=$destinatarioTorokey, solicitud=$solicitud, preparado=$preparado, monto=$monto, activo=$activo, nota=$nota, programado=$programado)"
    }
}
