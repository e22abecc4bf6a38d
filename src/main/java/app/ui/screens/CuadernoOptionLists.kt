package app.ui.screens

import app.ledger.ui.CuadernoScreens
import app.ledger.ui.categoriasCuaderno
import app.ledger.ui.mediosPago

/*
 * The note form's two option lists as ScreenLambda's cases 15 and 16 read them
 * (`CuadernoScreens.primaryOptions`, `secondaryOptions`), key and label: the payment methods a
 * received payment is noted with, and the note categories (which a second tap clears).
 */
val CuadernoScreens.primaryOptions: List<Pair<String, String>> get() = mediosPago
val CuadernoScreens.secondaryOptions: List<Pair<String, String>> get() = categoriasCuaderno
