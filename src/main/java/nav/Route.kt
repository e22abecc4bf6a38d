package nav

/**
 * A screen of the app, as the back stack of [AppNavigator] holds it. Each route is an object, or a
 * small value class whose fields say what the screen shows (app.ui3's route classes: Conversation,
 * Agreement, SendRequest ...). Equal routes stand for the same screen.
 */
interface Route
