package app.chat

/**
 * Published on AppState.events after a money operation (a push of type "operacion", a payment,
 * a release of funds, a split bill), so the screens that show balances and charges reload.
 */
data object ChatRefreshEvent : CallStateSource
