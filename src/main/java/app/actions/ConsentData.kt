package app.actions

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.Lista

/** Accepts the policy behind [consentimiento]; the server answers with the updated consents. */
suspend fun Api.fetchConsentData(consentimiento: Consentimiento): Lista<Consentimiento> =
    decidirPolitica(mapOf("politica_uuid" to consentimiento.uuid, "decision" to "aceptado"))
