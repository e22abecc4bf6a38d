package app.kyc

/** The identity documents the KYC data step offers, as (key sent as tipo_documento, label). Written from its readers. */
val documentTypes: List<Pair<String, String>> = listOf(
    "cedula" to "Cedula de ciudadania",
    "cedula_extranjeria" to "Cedula de extranjeria",
    "pasaporte" to "Pasaporte",
    "ppt" to "Permiso por proteccion temporal (PPT)",
)
