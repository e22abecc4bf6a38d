package app.ui3

import nav.Route

/** The chat screen, opened as the only entry of the back stack (app.ui2.NavigationEvent kind 7). */
data object ChatRoute : Route
