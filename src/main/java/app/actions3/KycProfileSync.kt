@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Perfil

/**
 * The first pass of the KYC profile step (WithdrawalCoroutine's withdrawalCoroutineProfile, before
 * it collects the app's events): fills the states from [perfil] and the account's KYC state, as
 * loadKycState does again on each later EventoKyc. The states are loadKycState's, in its order.
 * Written from that call.
 */
suspend fun syncProfileState(
    kyc: MutableState<*>?,
    message: MutableState<*>?,
    loading: MutableState<*>?,
    perfil: Perfil?,
    nombres: MutableState<*>?,
    apellidos: MutableState<*>?,
    fecha: MutableState<*>?,
    pais: MutableState<*>?,
    genero: MutableState<*>?,
    direccion: MutableState<*>?,
    telefono: MutableState<*>?,
    email: MutableState<*>?,
) = loadKycState(kyc, message, loading, perfil, nombres, apellidos, fecha, pais, genero, direccion, telefono, email)
