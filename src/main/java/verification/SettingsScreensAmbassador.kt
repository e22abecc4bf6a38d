@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import verification.contents.SettingsScreens

/*
 * The invitations screen's ambassador card (InvitationScreenContent, shown when the prizes hold
 * "embajador"): ActionButtonsContent's last case, the ambassador sticker and its text, as the
 * composable lambda that UiComponents.showIconButton takes. An extension of
 * verification.contents.SettingsScreens, as in SettingsScreensMembers.kt.
 */
private val ambassadorCard = w2.c_2(1210010026, ActionButtonsContent(26), false)

val SettingsScreens.ambassadorContent: w2.c_2 get() = ambassadorCard
