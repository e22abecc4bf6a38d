/*
 * Builds the Compose authentication screens and two reusable pieces: a birth-date dialog and a
 * password-strength meter. The login, recovery and registration screens each create their field
 * and status state with remember or ItemComposables.rememberText. Each screen hands that state, a
 * coroutine scope and the NavController to a form composable in AuthShared, AuthLoginSecurity or
 * AuthSession, shown inside a section header. Registration also owns a policy dialog, which opens
 * when the form calls the setter it is given. saveSession takes a sign-in response, stores both
 * tokens in the session, updates profile and policy state, and then navigates to MainRoute.
 */
package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.chat.AppState
import app.chat.PreferenceStore
import app.dates.BirthDateSelectableDates
import app.events.StoredValueListener
import androidx.compose.material3.AlertDialog as AppAlertDialog
import app.ui3.ItemComposables
import app.ui3.MainRoute
import app.ui3.PaletteHolder
import app.ui3.SessionManager
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.RespuestaIngreso
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

// ---- Date picker local ----
/** The date icon of a birth-date field's button, which opens [showBirthDateField]. */
internal val fechaIconContent: @Composable () -> Unit = { Icon(Icons.Filled.DateRange, "Elegir fecha") }

/**
 * Shows a modal date picker for a birth date held as an ISO yyyy-MM-dd string. Aceptar writes the
 * picked day back through onValueChange and then always calls onDismiss, while Cancelar or
 * dismissing only calls onDismiss. Callers must opt in to the experimental Material 3 API.
 */
@ExperimentalMaterial3Api
@Composable
fun showBirthDateField(
    value: String,
    onDismiss: () -> Unit,
    onValueChange: (String) -> Unit
) {

    // The picker's state is in UTC epoch millis, so both the initial value and the read-back use
    // UTC; using the local zone in only one direction could shift the day by one.
    val utcZone = ZoneOffset.UTC
    // Latest allowed birth date, today minus 18 years; it caps both the year range and the dates
    // that BirthDateSelectableDates lets through.
    val maxDate = LocalDate.now().minusYears(18)
    // Si el valor no es una fecha valida se parte de 25 anos atras
    val parsedDate = runCatching { LocalDate.parse(value) }.getOrNull()
    // Midnight UTC of the chosen day gives the millis the picker expects, so the day shown matches
    // the stored string.
    val epochMillis = (parsedDate ?: maxDate.minusYears(7)).atStartOfDay()
        .toInstant(utcZone)
        .toEpochMilli()

    // Estado del DatePicker (Material 3)
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = epochMillis,
        yearRange = 1920..maxDate.year,
        selectableDates = BirthDateSelectableDates(maxDate)
    )

    // If the picker has no selection, Aceptar leaves the value unchanged and only closes the
    // dialog.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let { millis ->
                    onValueChange(Instant.ofEpochMilli(millis).atZone(utcZone).toLocalDate().toString())
                }
                onDismiss()
            }) { Text("Aceptar") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancelar") }
        }
    ) {
        DatePicker(state = datePickerState)
    }
}

// Indicador de seguridad de la contrasena del usuario.
@Composable
fun showPasswordStrength(password: String) {
    // An empty password shows no meter at all.
    if (password.isEmpty()) return
    // The score runs from 0 to 5, with one point each for a length of at least 10, a length of at
    // least 14, mixed case, a digit, and a character that is neither letter nor digit. For
    // example, Abcdefgh12 scores 3: length 10, mixed case and a digit.
    var score = 0
    if (password.length >= 10) score++; if (password.length >= 14) score++
    if (password.any(Char::isUpperCase) && password.any(Char::isLowerCase)) score++
    if (password.any(Char::isDigit)) score++
    if (password.any { !it.isLetterOrDigit() }) score++
    val (label, color) = when {
        // Length is checked before score, so any password under 10 characters reads Muy corta,
        // even when mixed case, a digit and a symbol give it 3 points.
        password.length < 10 -> "Muy corta" to PaletteHolder.palette().danger
        // From 10 characters on, the label follows the score: Abcdefgh12 with 3 points is
        // Aceptable in the warning color.
        score <= 2 -> "Debil" to PaletteHolder.palette().danger
        score == 3 -> "Aceptable" to PaletteHolder.palette().warning
        score == 4 -> "Buena" to PaletteHolder.palette().success
        else -> "Muy segura" to PaletteHolder.palette().success
    }
    Column {
        // The bar fills score/5, for example 0.6 for 3 points, and takes the label's color; the
        // empty stop-indicator lambda draws no end marker.
        LinearProgressIndicator(
            progress = { score / 5f },
            modifier = Modifier.fillMaxWidth(),
            color = Color(color.toULong()),
            trackColor = Color(PaletteHolder.palette().muted.toULong()),
            drawStopIndicator = {}
        )
        // The advice about uppercase letters, numbers and symbols is added only below 4 points.
        Text(
            "Seguridad: $label" +
                    if (score < 4) " \u00B7 use mayusculas, numeros y simbolos" else "",
            color = Color(color.toULong()),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

// Pantalla de inicio de sesion para ingresar con usuario y contrasena.
@Composable
fun showLoginScreen(navController: NavController) {
    // All login state is created here and passed to AuthShared.LoginForm, which reads and writes
    // it; loading and requiereTotp start false and errorMensaje starts null.
    val usuario = ItemComposables.rememberText()
    val autenticador = ItemComposables.rememberText()
    val codigo = ItemComposables.rememberText()
    val loading = remember { mutableStateOf(false) }
    // El servidor guardado se lee pero se arranca con el servidor por defecto
    AppState.session().prefs.getString("url_base", null)
    // The server field always starts at this fixed URL.
    val servidorPublico = ItemComposables.rememberText("https://api.app.example/api/v2/")
    val errorMensaje = remember { mutableStateOf<String?>(null) }
    val requiereTotp = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    ItemComposables.showSectionHeader(
        title = "",
        innerContent = { AuthShared.LoginForm(usuario, autenticador, codigo, servidorPublico, scope, navController, loading, errorMensaje, requiereTotp) }
    )
}

// Pantalla para iniciar el restablecimiento de acceso al usuario.
@Composable
fun showRecoverAccessScreen(navController: NavController) {
    val identidad = ItemComposables.rememberText()
    val correo = ItemComposables.rememberText("correo")
    // visible starts false and becomes true right after the first composition, so RecoverForm
    // receives false first and true afterwards.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visible = true
    }
    val codigo = ItemComposables.rememberText()
    val nuevaContrasena = ItemComposables.rememberText()
    val confirmacion = ItemComposables.rememberText()
    val telefono = ItemComposables.rememberText()
    val errorMensaje = remember { mutableStateOf<String?>(null) }
    val mensajeInfo = remember { mutableStateOf<String?>(null) }
    // codigoEnviado and procesando start false and errorMensaje and mensajeInfo start null; all
    // four are held here and passed to RecoverForm.
    val codigoEnviado = remember { mutableStateOf(false) }
    val procesando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    ItemComposables.showSectionHeader(
        title = "Recuperar acceso",
        onBack = { navController.popBackStack() },
        innerContent = { AuthLoginSecurity.RecoverForm(navController, identidad, scope, correo, codigo, nuevaContrasena, confirmacion, telefono, procesando, visible, mensajeInfo, codigoEnviado, errorMensaje) }
    )
}

// Pantalla de creacion de cuenta con datos personales y aceptacion de politicas.
@Composable
fun showRegisterScreen(navController: NavController) {
    val nombres = ItemComposables.rememberText()
    val apellidos = ItemComposables.rememberText()
    val correo = ItemComposables.rememberText()
    val contrasena = ItemComposables.rememberText()
    val indicativo = ItemComposables.rememberText("+57")
    val telefono = ItemComposables.rememberText()
    val verClave = remember { mutableStateOf(false) }
    val confirmacion = ItemComposables.rememberText()
    val fechaNacimiento = ItemComposables.rememberText()
    // Starts from the value in PreferenceStore, or empty when none is stored, and is overwritten
    // each time StoredValueListener reports a new value.
    val valorGuardado = ItemComposables.rememberText(PreferenceStore.storedValue() ?: "")
    StoredValueListener { valorGuardado.value = it }
    val contexto = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val policyFocusRequester = remember { FocusRequester() }
    // Holds the policy whose text is shown; RegisterForm opens the dialog by passing a policy to
    // the setter lambda given to it.
    var politicaActiva by remember { mutableStateOf(null as Politica?) }
    val errorMensaje = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Runs once when the screen enters composition: it clears any old error and focuses the field
    // that RegisterForm attaches focusRequester to. Compose throws if that requester is not
    // attached by then.
    LaunchedEffect(Unit) {
        errorMensaje.value = null
        focusRequester.requestFocus()
    }
    ItemComposables.showSectionHeader(
        title = "Crear cuenta",
        onBack = { navController.popBackStack() },
        innerContent = { AuthSession.RegisterForm(nombres, apellidos, correo, contrasena, indicativo, confirmacion, fechaNacimiento, telefono, valorGuardado, focusRequester, scope, contexto, navController, verClave, policyFocusRequester, politicaActiva, { politicaActiva = it }, errorMensaje, loading) }
    )

    // Aceptar closes the dialog and moves focus to the element tied to policyFocusRequester, while
    // Cerrar and tapping outside only close it. A null title or content shows as empty text.
    politicaActiva?.let { politica ->
        AppAlertDialog(
            onDismissRequest = { politicaActiva = null },
            confirmButton = {
                TextButton(onClick = {
                    politicaActiva = null
                    policyFocusRequester.requestFocus()
                }) { Text("Aceptar") }
            },
            dismissButton = {
                TextButton(onClick = { politicaActiva = null }) { Text("Cerrar") }
            },
            title = { Text(politica.titulo.orEmpty()) },
            text = { Text(politica.contenido.orEmpty()) }
        )
    }
}

// Guarda los tokens de la sesion y abre la pantalla principal.
fun saveSession(navController: NavController, it: RespuestaIngreso) {
    // If either token is missing, the function returns before storing anything or navigating, so a
    // response with only one token leaves the session untouched.
    val tokenSesion = it.token ?: return
    val refreshToken = it.refreshToken ?: return
    val session = AppState.session()
    // Each token is set in memory and also saved under its own key, token or refresco.
    session.token = tokenSesion
    session.save("token", tokenSesion)
    session.refreshToken = refreshToken
    session.save("refresco", refreshToken)
    // The profile and the pending and upcoming policies are set before navigating to MainRoute.
    SessionManager.setPerfil(it.usuario)
    SessionManager.setPoliticas(it.politicasPendientes, it.politicasProximas)
    navController.navigate(MainRoute)
}
