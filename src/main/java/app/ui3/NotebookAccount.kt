/*
 * Implements nav.Route with one usuario string as its whole identity: equals and hashCode use only
 * usuario, and toString prints it under the CuentaCuaderno label.
 */
package app.ui3

import nav.Route as ClearCodes

class NotebookAccount(val usuario: String) : ClearCodes
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is NotebookAccount) return false
        if (usuario != other.usuario) return false
        return true
    }

    override fun hashCode(): Int
    {
        return usuario.hashCode()
    }

    override fun toString() = "CuentaCuaderno(usuario=$usuario)"
}
