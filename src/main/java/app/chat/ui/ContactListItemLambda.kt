/*
 * Renders one lazy-list item for the entry of contactos at the index the list supplies, with
 * branch choosing the layout. Branches 0 and 1 cast the entry to Contacto and draw it through
 * ChatRow.contactRow with a cached click action. Any other branch casts it to PersonaCuaderno and
 * builds a full row: an avatar, then a weighted column with the name, the balance text and badges,
 * then either a chat button or the last activity time. Every branch first combines the changed
 * flags with checks on the scope and the index to decide whether the item can be skipped. A cached
 * action is rebuilt when composer.f is true for its captured values or when nothing is stored yet.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.PersonaCuaderno
import java.util.ArrayList
import app.ledger.ui.resumenSaldo
import app.ledger.ui.LedgerRowIcons as StyleTokens
import app.chat.ui.ListRowAction as ActionLambda
import app.chat.ui.ContactItems as ChatRow
import app.ui3.formatDate
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2

/**
 * Lambda rendering one contact (or cuaderno) row. Branch selects the body.
 */
class ContactListItemLambda(
    val contactos: ArrayList<*>,
    val onChatSelected: androidx.navigation.NavController,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * All branches read the arguments the same way: p1 is the lazy scope, p2 the index, p3 the
     * composer and p4 the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (branch) {
            0, 1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as o2.r_2
                val changed = (p4 as Number).toInt()
                // When changed has neither bit of 6 set, dirty gains 4 if composer.f(scope) is
                // true and 2 otherwise. For example, changed 0x80 with f(scope) and d(index) both
                // false gives 0x82, then 0x92 after the index bit 16, which is 146 under the 0x93
                // mask. The item is then skipped if F() is also true. A 4 or a 32 from either
                // check makes the masked value 0x82, so the item is drawn.
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                // Skip when neither the scope nor the index changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The index must be inside contactos, and the entry must be a Contacto.
                    // Branches 0 and 1 open their groups with different c0 keys.
                    val contacto = contactos[index] as Contacto
                    composer.c0(if (branch == 0) 959878606 else -654892407)
                    // The click action is rebuilt when f is true for the entry or the
                    // NavController, or when Q() returns the o2.l_2.a marker. The branch is also
                    // passed into ContactClickLambda.
                    val invalid = composer.f(contacto) or composer.f(onChatSelected)
                    var onClick = composer.Q()
                    if (invalid || onClick === o2.l_2.a) {
                        onClick = ContactClickLambda(contacto, onChatSelected, branch)
                        composer.m0(onClick)
                    }
                    // q(false) closes the group that c0 opened above. The skip path opens no
                    // group.
                    ChatRow.contactRow(contacto, null, onClick as () -> Unit, composer, 0, 2)
                    composer.q(false)
                }
                return Unit
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as o2.r_2
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                // This is the same skip computation as in the first branch, kept in skipBits.
                // result starts as Unit and is what this branch returns.
                val skipBits = (if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93
                var result: Any? = Unit
                if (skipBits == 146 && composer.F()) {
                    composer.W()
                } else {
                    val contacto = contactos[index] as PersonaCuaderno
                    composer.c0(479453389)
                    // The name falls back from nombreMostrar to torokey to an empty string, so the
                    // avatar, the split and the name text never receive null.
                    val displayName = contacto.nombreMostrar ?: contacto.torokey ?: ""
                    // resumenSaldo receives saldo and the value of rg.p_2.T(displayName, ' '). Its
                    // first part is the balance text, and the value of its second part is turned
                    // into the Long color used for that text.
                    val balance = resumenSaldo(contacto.saldo, rg.p_2.T(displayName, ' '))
                    val text = balance.first as String
                    val color = balance.second.value.toLong()
                    val modifierCompanion = a3.n_2.P
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The row click is cached in the same way as in the simpler branches, using
                    // ActionLambda code 14. empty holds the marker so the chat button check below
                    // can reuse it.
                    val invalid = composer.f(contacto) or composer.f(onChatSelected)
                    var onRowClick = composer.Q()
                    val empty = o2.l_2.a
                    if (invalid || onRowClick === empty) {
                        onRowClick = ActionLambda(14, contacto, onChatSelected)
                        composer.m0(onRowClick)
                    }
                    // Padding of 16f and 10f is applied to the clickable, full-width modifier.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(fillWidth,
                        false, null, null, onRowClick as () -> Unit, 7), 16f, 10f)
                    val centerVertically = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    // Here the key hash is composer.T.hashCode(), not o2.y_2.r. The rest of the
                    // build-or-reuse sequence matches the other node sequences, reusing
                    // constructor and the setter values.
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = a3.a_2.c(rowModifier, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(rowLocals, setLocals, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != rowKeyHash) {
                        ga.c_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowMaterialized, setModifier, composer)
                    // The avatar size is 46f. verificado must be exactly true, so null is drawn as
                    // not verified.
                    ItemComposables.avatar(contacto.avatarUuid, displayName, 46f,
                        contacto.verificado == true, composer, 384, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 12f), composer)
                    if (1.0f > 0.0) {
                        // A weight of 1.0f with fill set to true makes the text column take the
                        // row's width left over after the avatar and the trailing element.
                        val element = LayoutWeightElement(1.0f, true)
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                        val columnKeyHash = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnModifier = a3.a_2.c(element, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                        o2.y_2.D(columnLocals, setLocals, composer)
                        if (composer.S || composer.Q() != columnKeyHash) {
                            ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        o2.y_2.D(columnModifier, setModifier, composer)
                        ba_2.b(displayName, null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 2, false, 1, 0,
                            null, composer, 196608, 3120, 120798)
                        val localTypography = ia_2.a
                        // The balance text uses the color from resumenSaldo and the k style of the
                        // ha_2 read from ia_2.a. localTypography is kept so the last-activity text
                        // can reuse it.
                        ba_2.b(text, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(localTypography) as ha_2).k, composer, 0, 0, 65530)
                        val badgesPolicy = s1.c1_2.a(s1.i_2.g(6f), a3.d_2.Y, composer, 6)
                        val badgesKeyHash = composer.T.hashCode()
                        val badgesLocals = composer.l()
                        val badgesModifier = a3.a_2.c(modifierCompanion, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(badgesPolicy, setMeasurePolicy, composer)
                        o2.y_2.D(badgesLocals, setLocals, composer)
                        if (composer.S || composer.Q() != badgesKeyHash) {
                            ga.c_2.s(badgesKeyHash, composer, badgesKeyHash, setKeyHash)
                        }
                        o2.y_2.D(badgesModifier, setModifier, composer)
                        val porResponder = contacto.porResponder
                        // Each count badge appears only when its count is above zero, and a null
                        // count is treated as 0. Both arms of every badge check open a group with
                        // c0, and q(false) closes it, so the calls stay balanced whichever badges
                        // appear.
                        if ((porResponder ?: 0) > 0) {
                            composer.c0(1647839616)
                            // The count is read from the property again and put into the text, so
                            // a count of 3 reads "3 por responder".
                            ItemComposables.badge("${contacto.porResponder} por responder", PaletteHolder.current().warning, composer, 0, 0)
                        } else {
                            composer.c0(-473558247)
                        }
                        composer.q(false)
                        val esperandoRespuesta = contacto.esperandoRespuesta
                        if ((esperandoRespuesta ?: 0) > 0) {
                            composer.c0(1647843532)
                            ItemComposables.badge("${contacto.esperandoRespuesta} esperando", PaletteHolder.current().info, composer, 0, 0)
                        } else {
                            composer.c0(-473558247)
                        }
                        composer.q(false)
                        val pagosPorRevisar = contacto.pagosPorRevisar
                        if ((pagosPorRevisar ?: 0) > 0) {
                            composer.c0(1647847696)
                            // This badge uses fixed text with no count, whatever the value above
                            // zero is.
                            ItemComposables.badge("Pago por revisar", PaletteHolder.current().warning, composer, 6, 0)
                        } else {
                            composer.c0(-473558247)
                        }
                        composer.q(false)
                        val proximoVencimiento = contacto.proximoVencimiento
                        // The due-date badge depends only on proximoVencimiento being non-null,
                        // and its date is formatted by formatDate.
                        if (proximoVencimiento == null) {
                            composer.c0(-456238176)
                        } else {
                            composer.c0(-456238175)
                            ItemComposables.badge("Pago: " + formatDate(proximoVencimiento), PaletteHolder.current().accent, composer, 0, 0)
                        }
                        composer.q(false)
                        // The two q(true) calls close the badges row first and then the text
                        // column, in the reverse order of how they were opened.
                        composer.q(true)
                        composer.q(true)
                        val chatUuid = contacto.chatUuid
                        // chatButton only records which arm ran: Unit when the button was drawn
                        // and null when chatUuid is null.
                        val chatButton: Unit?
                        if (chatUuid == null) {
                            composer.c0(-1552474942)
                            composer.q(false)
                            chatButton = null
                        } else {
                            composer.c0(-1552474941)
                            // The chat action is rebuilt when f is true for the NavController or
                            // the uuid, or when nothing is stored yet. It uses ActionLambda code
                            // 15 and captures the uuid instead of the entry.
                            val invalidChat = composer.f(onChatSelected) or composer.f(chatUuid)
                            var onOpenChat = composer.Q()
                            if (invalidChat || onOpenChat === empty) {
                                onOpenChat = ActionLambda(15, onChatSelected, chatUuid)
                                composer.m0(onOpenChat)
                            }
                            k2.c7_2.f(onOpenChat as () -> Unit, null, false, null, StyleTokens.chatButtonIcon, composer, 196608, 30)
                            composer.q(false)
                            chatButton = Unit
                        }
                        // Without a chat, the last activity time is shown instead of the button
                        if (chatButton == null) {
                            composer.c0(-188619123)
                            ba_2.b(ItemComposables.relativeTime(contacto.ultimoEn), null, PaletteHolder.current().subtle, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, (composer.j(localTypography) as ha_2).o, composer, 0, 0, 65530)
                            composer.q(false)
                        } else {
                            composer.c0(-188627462)
                            composer.q(false)
                        }
                        // q(true) closes the outer row, and q(false) then closes the group opened
                        // with key 479453389.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        result = null
                    }
                }
                // On both the skipped and the drawn paths, result is still Unit here.
                return result
            }
        }
    }
}
