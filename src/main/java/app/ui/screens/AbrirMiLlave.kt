package app.ui.screens

/*
 * Written from its call (the ledger header's "Mi llave" action, app.chat.ui.CuadernoEncabezado):
 * opens the user's own Bre-B key screen, the route nav.MyKey ("mi_llave").
 */
fun abrirMiLlave(navegador: w6.v_2) {
    navegador.C(nav.MyKey)
}
