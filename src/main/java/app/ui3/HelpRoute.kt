package app.ui3

import nav.Route

/** The help screen (app.ui2.NavigationEvent kind 13). */
data object HelpRoute : Route
