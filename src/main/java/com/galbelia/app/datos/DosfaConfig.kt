/*
 * Holds an optional secret and otpauth URL; either may be null.
 */
package com.galbelia.app.datos

data class DosfaConfig(val secreto: String? = null, val otpauthUrl: String? = null)
