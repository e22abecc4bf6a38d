/*
 * Groups a token, a refresh token and the expiry as text; any may be absent.
 */
package com.galbelia.app.datos

data class Tokens(
    val token: String? = null,
    val refreshToken: String? = null,
    val expiraEn: String? = null,
)
