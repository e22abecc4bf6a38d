package app.help

/**
 * The data-rights (habeas data) request kinds, key and label, that the support form's chips offer
 * (ScreenLambda's case 24): the keys are the "tipo" values that Api.habeas takes.
 */
val dataRightsOptions: List<Pair<String, String>> = listOf(
    "consulta" to "Consultar mis datos",
    "actualizacion" to "Actualizar",
    "rectificacion" to "Rectificar",
    "supresion" to "Suprimir",
    "revocatoria" to "Revocar la autorización",
    "prueba_autorizacion" to "Prueba de la autorización",
)
