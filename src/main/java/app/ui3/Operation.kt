/*
 * Implements nav.Route keyed by the uuid string; equality compares only uuid, and hashCode returns
 * uuid's own hash, so equal instances hash alike.
 */
package app.ui3

import nav.Route as ClearCodes

class Operation(val uuid: String) : ClearCodes
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Operation) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int
    {
        return uuid.hashCode()
    }

    override fun toString() = "Operacion(uuid=$uuid)"
}
