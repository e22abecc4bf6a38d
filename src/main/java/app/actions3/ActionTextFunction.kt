/*
 * Holds textoAccion as a plain function value taking and returning a String.
 */
package app.actions3

internal val actionTextFunction: (String) -> String = ::textoAccion
