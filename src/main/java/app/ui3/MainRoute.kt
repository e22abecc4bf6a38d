package app.ui3

import nav.Route

/** The main screen of a signed-in user: its tabs (chats, calls, states, money, account). */
data object MainRoute : Route
