/*
 * Wraps a nullable list of any element type in one field.
 */
package com.galbelia.app.datos

/**
 * A null data differs from an empty list.
 */
data class Lista<T>(val data: List<T>? = null)
