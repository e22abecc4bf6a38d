package app.ui3

import nav.Route

/** The map screen (app.ui2.NavigationEvent kind 9). */
data object MapRoute : Route
