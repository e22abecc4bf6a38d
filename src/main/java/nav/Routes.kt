package nav

// The routes without arguments that MainActivity opens from links and notifications (the
// notification's "abrir_destino" value in brackets).

/** The first screen without a session; main.MainContent draws it with the sign-in screen. */
data object Welcome : Route

/** Creating an account. An invite link opens it when Welcome is on top. */
data object SignUp : Route

/** The user's own invite code ("invitar", and invite links with a session). */
data object Invite : Route

/** The deals ("acuerdos"). */
data object Agreements : Route

/** The devices of the account ("dispositivos"). */
data object Devices : Route

/** Identity verification ("kyc"). */
data object Kyc : Route

/** The user's own key ("mi_llave"). */
data object MyKey : Route

/** The ledger, all accounts ("cuaderno" without a uuid). */
data object Notebook : Route

/** Terms and authorizations ("politicas"). */
data object Policies : Route

/** Payments prepared elsewhere, waiting for confirmation ("pagos_preparados"). */
data object PreparedPayments : Route

/** Payment requests ("solicitudes"). */
data object Requests : Route

/** Scheduled payments ("pagos_programados"). */
data object ScheduledPayments : Route

/** Support ("soporte"). */
data object Support : Route
