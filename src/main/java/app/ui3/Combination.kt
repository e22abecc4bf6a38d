/*
 * Holds one immutable combination: a key, a name and three optional strings (acento, burbuja,
 * base). Value equality covers all five fields, so instances can serve as map or set keys. Only
 * clave, nombre and burbuja have getters.
 */
package app.ui3

class Combination(
    val clave: String,
    val nombre: String,
    val acento: String?,
    val burbuja: String?,
    val base: String?
)
{
    fun getKey(): String
    {
        return clave
    }

    fun getName(): String
    {
        return nombre
    }

    fun getBubble(): String?
    {
        return burbuja
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Combination) return false

        if (clave != other.clave) return false
        if (nombre != other.nombre) return false
        if (acento != other.acento) return false
        if (burbuja != other.burbuja) return false
        if (base != other.base) return false

        return true
    }

    /**
     * Folds the five fields left to right with multiplier 31, counting a null field as 0, so
     * objects that are equal by equals get the same hash.
     */
    override fun hashCode(): Int
    {
        var result = clave.hashCode()
        result = 31 * result + nombre.hashCode()
        result = 31 * result + (acento?.hashCode() ?: 0)
        result = 31 * result + (burbuja?.hashCode() ?: 0)
        result = 31 * result + (base?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "Combinacion(clave=$clave, nombre=$nombre, acento=$acento, burbuja=$burbuja, base=$base)"
    }
}
