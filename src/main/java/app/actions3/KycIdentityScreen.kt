@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.withdrawalCoroutineProfile
import app.ui3.ItemComposables
import app.ui3.SessionManager
import standin.compose.StateRef

/**
 * The identity-verification screen (ComposableRouter kinds 1 to 5, the account tab's "Verificar
 * identidad"): KycContent, the flow's compiled body, in a screen with a back arrow. It gets the 27
 * states it binds by position (screenContent's comment names the ones the flow reads), the slot
 * for the capture that waits on the camera permission, the permission launcher that runs it once
 * granted, and the front-camera video launcher whose result VideoResultCallback (mode 0) submits.
 * The KYC state and the form's names are loaded on opening and on each "kyc" push
 * (withdrawalCoroutineProfile). Written from KycContent's, screenContent's and
 * VideoResultCallback's parameters.
 */
@Composable
fun showIdentityVerification(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = ug.w_2.of(rememberCoroutineScope())
    val perfil = SessionManager.perfil.collectAsState().value
    // KycContent's 27 states in its order: 0 the KYC response, 1 nombres, 2 the liveness session,
    // 3 birth date, 4 issue date, 5 document number, 6 apellidos, 7 document type, 14 the pending
    // video, 15 "is PEP", 16 the side being photographed, 19 busy, 20 the error, 25 loading; 8 to
    // 11 take loadKycState's country, gender, address and phone, 17 the video's still. The form's
    // texts start empty, so loadKycState fills them.
    val s = remember {
        List(27) { index -> StateRef(mutableStateOf<Any?>(if (index in setOf(1, 3, 4, 5, 6, 8, 9, 10, 11)) "" else null)) }
    }
    val pending = remember { arrayOfNulls<Function0<*>>(1) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = pending[0]
        pending[0] = null
        if (granted) action?.invoke()
    }
    val video = rememberLauncherForActivityResult(FrontCameraVideoContract(0)) { saved ->
        VideoResultCallback(s[14], context, s[17], s[2], s[0], s[20], s[25], perfil, s[1], s[6], s[3], s[8], s[9], s[10],
            s[11], s[20], scope, s[19], 0).invoke(saved)
    }
    // The state and the form's first fill, then a reload on each "kyc" push (EventoKyc).
    LaunchedEffect(perfil != null) {
        if (perfil != null) withdrawalCoroutineProfile(s[0], s[20], s[25], perfil, s[1], s[6], s[3], s[8], s[9], s[10], s[11], s[12])
    }
    val body = KycContent(s[0], null, scope, perfil, context, pending, h.i_2(permission), h.i_2(video),
        s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17],
        s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26])
    ItemComposables.ScaffoldScreen("Verificar identidad", onBack, null, null, null, null, body, currentComposer, 0, 0b111100)
}
