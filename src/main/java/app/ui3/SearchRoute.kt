package app.ui3

import nav.Route

/** The search screen (app.ui2.NavigationEvent kind 1). */
data object SearchRoute : Route
