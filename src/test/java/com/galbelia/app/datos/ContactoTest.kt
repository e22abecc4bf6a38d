/*
 * Checks how nombreMostrar is chosen: a non-blank alias wins, a blank alias falls back to the
 * names present joined by one space, and no names at all give an empty string.
 */
package com.galbelia.app.datos

import org.junit.Assert.assertEquals
import org.junit.Test

class ContactoTest {
    @Test
    fun nombreMostrarPrefersANonBlankAliasElseJoinsTheNamesPresent() {
        assertEquals("Toño", Contacto(alias = "Toño", nombres = "Antonio", apellidos = "Pérez").nombreMostrar)
        assertEquals("Antonio Pérez", Contacto(alias = "  ", nombres = "Antonio", apellidos = "Pérez").nombreMostrar)
        assertEquals("Pérez", Contacto(apellidos = "Pérez").nombreMostrar)
        assertEquals("", Contacto().nombreMostrar)
    }
}
