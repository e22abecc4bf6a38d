package app.ledger.components

import androidx.compose.runtime.Composable
import common.UserAvatar

/**
 * The avatar of a person in the ledger (ContactRowLambda's `AvatarNota(avatarUuid, nombre,
 * tamano, verificado)`): written from that call, it draws common's UserAvatar with the photo's
 * uuid, the name for the initials, the size in dp and the verified badge.
 */
@Composable
fun AvatarNota(avatarUuid: String?, nombre: String?, tamano: Int, verificado: Boolean) {
    UserAvatar(uuid = avatarUuid, name = nombre, size = tamano, verified = verificado)
}
