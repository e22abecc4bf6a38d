package app.ui.screens

/**
 * The movements list's filter chips (MovimientosContent's header), written from that call: the
 * wallet's own filters (WalletScreens' movementFilters: Todos, Entradas, Salidas, Pendientes), so
 * an index means the same in both.
 */
internal val movimientoFiltros: List<String> get() = movementFilters
