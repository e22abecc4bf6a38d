package app.ui3

import nav.Route

// Routes without arguments that the decompiled menu actions open by name (ActionThunk's cases 13
// and 27). The deals screen they open is nav.Agreements.

/** The notifications list. */
data object NotificationsRoute : Route

/** The settings screen. */
data object SettingsRoute : Route
