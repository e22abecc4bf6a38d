package app.ui3

import nav.Route

/** The about screen (app.ui2.NavigationEvent kind 15). */
data object AboutRoute : Route
