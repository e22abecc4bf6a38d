/*
 * Renders the identity-card section as a three-argument callback whose switchId selects one of two
 * bodies. With switchId 0 it adjusts the incoming flag bits, then hands SlotRow a copy of itself
 * built with switchId 1; any other switchId draws the section itself. That body shows an
 * explanation, then exactly one of three states in order of precedence: the "seg.carne" remote
 * flag off, the user not verified, or the card area. In the card area, a missing or expired
 * CarneNuevo gets a "Mostrar mi carné" button, and a present one gets its QR content and a
 * "Generar otro" chip. Both buttons use ToggleCarnetLambda actions over the same
 * carnetVisibleState, visibleState and carnetState holders that the body reads. Unless a re-read
 * card comes back null, the body ends with a header taken from visibleState and a chip that
 * launches the check of another person's card.
 */
package app.carne.ui;

import app.ui.screens.ActionThunk;
import app.ui.screens.ScanLaunchAction;

import app.chat.ui.ChatComposablesKt;

import com.galbelia.app.datos.CarneNuevo;
import com.galbelia.app.datos.Perfil;

import h.i_2;

import jg.q_2;

import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;

import o2.b1_2;
import o2.l_2;
import o2.r_2;
import o2.w0_2;

import s1.s_2;
import s1.x0_2;

import ug.w_2;

import w6.v_2;

import app.chat.RemoteConfig;

import wf.y_2;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;
import app.ui3.UiComponents;

/** Sección Identidad > Carné: QR de corta duración y acceso a revisar el carné de otra persona. */
public final class IdCardSectionLambda implements q_2 {
    /**
     * 0 runs the wrapping branch; every other value, including the 1 given to the copy made below,
     * runs the section body.
     */
    public final int switchId;
    public final boolean verified;
    public final v_2 navController;
    public final boolean expired;
    public final w_2 scope;
    public final i_2 onCheckOther;
    /**
     * Holds the current CarneNuevo or null; it is read at the start of the card branch, read again
     * before the QR is drawn, and passed to both ToggleCarnetLambda actions as their third holder.
     */
    public final b1_2 carnetState;
    /**
     * Holds the Boolean given as the second argument of the "Mostrar mi carné" button; both
     * ToggleCarnetLambda variants used here set it to TRUE when pressed.
     */
    public final b1_2 carnetVisibleState;
    /**
     * Holds the String shown as the section header; both ToggleCarnetLambda variants used here set
     * it to null before launching their job.
     */
    public final b1_2 visibleState;
    /**
     * Holds the Perfil or null whose color is passed to CarneColors.badgeColor for the QR content.
     */
    public final b1_2 perfilState;
    /**
     * Passed unchanged to CarneQrContent alongside the chosen badge color.
     */
    public final Long accentColor;

    public IdCardSectionLambda( boolean verified , v_2 navController , boolean expired , w_2 scope , i_2 onCheckOther , b1_2 carnetState , b1_2 carnetVisibleState , b1_2 visibleState , b1_2 perfilState , Long accentColor , int switchId ) {
        this.switchId = switchId;
        this.verified = verified;
        this.navController = navController;
        this.expired = expired;
        this.scope = scope;
        this.onCheckOther = onCheckOther;
        this.carnetState = carnetState;
        this.carnetVisibleState = carnetVisibleState;
        this.visibleState = visibleState;
        this.perfilState = perfilState;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke( Object receiver , Object composerArg , Object changedArg ) {
        y_2 unit = y_2.a ;
        int variant = this.switchId;
        boolean verified = this.verified;
        boolean active = false ;
        // The change bits arrive boxed as a Number; the masks below read and extend only this
        // local copy.
        int intValue = (( Number ) changedArg).intValue() ;
        switch( variant ) {
            case 0 :
                x0_2 boxScope = ( x0_2 ) receiver ;
                r_2 composer = ( r_2 ) composerArg ;
                // When both bits in mask 6 are clear, one of them is set from
                // composer.f(boxScope), so a changedArg of 0 becomes 4 or 2.
                if (( intValue & 6 ) == 0 ) {
                    intValue |= composer.f( boxScope ) ? 4 : 2 ;
                }
                // The body runs only when composer.T accepts; for intValue 18, (18 & 19) equals
                // 18, so T gets false as its second argument, and a rejected call goes to W
                // instead.
                if( composer.T( intValue & 1 , ( intValue & 19 ) != 18 ) ) {
                    // Every field is copied into a fresh instance with switchId 1, so the nested
                    // content renders the default branch; the bits passed on keep mask 14 and add
                    // 48, so intValue 4 becomes 52.
                    ItemComposables.SlotRow( boxScope , w2.i_2.d( 1493929425 , new IdCardSectionLambda( verified , this.navController , this.expired , this.scope , this.onCheckOther , this.carnetState , this.carnetVisibleState , this.visibleState , this.perfilState , this.accentColor , 1 ) , composer ) , composer , ( intValue & 14 ) | 48 );
                } else {
                    composer.W();
                }
                return unit ;
            default :
                s_2 columnScope = ( s_2 ) receiver ;
                r_2 composer2 = ( r_2 ) composerArg ;
                // active stays false only when the masked bits equal 16: intValue 16 gives false,
                // while 0 or 17 give true.
                if (( intValue & 17 ) != 16 ) {
                    active = true ;
                }
                if( composer2.T( intValue & 1 , active ) ) {
                    ba_2.b( "Para mostrar en persona que usted es quien dice ser (una venta, un arriendo, un domicilio). La otra persona lo escanea con la cámara de su teléfono y ve el nombre de su documento verificado. Dura pocos minutos." , null , PaletteHolder . palette ( ) . bodyText , 0 , null , null , null , 0 , null , 0 , 0 , false , 0 , 0 , null , composer2 , 0 , 0 , 131066 );
                    // Each Q() result below is compared with this value by reference; a new action
                    // is built and handed to m0 only on a match or when the paired f or h call
                    // returns true, and otherwise the Q() result is reused.
                    w0_2 empty = l_2 . a;
                    // The remote flag is checked before verification, so even a verified user sees
                    // only the unavailable notice while "seg.carne" is off. Each c0 in this method
                    // is matched by a q(false) on every path, including the early return below.
                    if( !RemoteConfig . instance . isFlagEnabled( "seg.carne" ) ) {
                        composer2 . c0( 1147112121 );
                        ItemComposables.NoticeText( "El carné no está disponible en este momento." , PaletteHolder.palette().noticeText , composer2 , 6 , 0 );
                        composer2 . q( false );
                    } else if( !verified ) {
                        composer2 . c0( 1200845389 );
                        ItemComposables.NoticeText( "Primero verifique su identidad: el carné muestra el nombre de su documento." , PaletteHolder.palette().noticeText , composer2 , 6 , 0 );
                        v_2 navController = this.navController;
                        boolean navChanged = composer2.f( navController );
                        Object rememberedVerify = composer2.Q();
                        if( navChanged || rememberedVerify == empty ) {
                            // Captures navController; it is rebuilt whenever
                            // composer2.f(navController) returns true.
                            rememberedVerify = new ActionThunk( navController , 25 );
                            composer2.m0( rememberedVerify );
                        }
                        ItemComposables.TextActionButton( "Verificar mi identidad" , false , false , null , ( jg.a_2 ) rememberedVerify , composer2 , 6 , 14 );
                        composer2 . q( false );
                    } else {
                        b1_2 carnetState = this.carnetState;
                        CarneNuevo carneNuevo = ( CarneNuevo ) carnetState .getValue();
                        // A missing card and an expired one share the button path, and only expiry
                        // adds a notice, so a null card that is not expired shows the button
                        // alone.
                        if( carneNuevo == null || this.expired ) {
                            composer2 . c0( 1201116112 );
                            if( this.expired ) {
                                composer2 . c0( 1147125315 );
                                ItemComposables.NoticeText( "El carné venció. Genere otro cuando lo vaya a mostrar." , PaletteHolder.palette().noticeText , composer2 , 6 , 0 );
                            } else {
                                composer2 . c0( 1187988945 );
                            }
                            composer2 . q( false );
                            b1_2 carnetVisibleState = this.carnetVisibleState;
                            // The cast unboxes the value, so the holder must contain a non-null
                            // Boolean.
                            boolean booleanValue = ( Boolean ) carnetVisibleState.getValue();
                            b1_2 visibleState = this.visibleState;
                            w_2 coroutineScope = this.scope;
                            boolean scopeChanged = composer2 . h( coroutineScope );
                            Object rememberedShow = composer2 . Q();
                            if( scopeChanged || rememberedShow == empty ) {
                                // When pressed, variant 0 sets carnetVisibleState to TRUE, clears
                                // visibleState, and then launches a SearchJob over carnetState,
                                // visibleState and carnetVisibleState in scope.
                                rememberedShow = new ToggleCarnetLambda( 0 , carnetVisibleState , visibleState , carnetState , coroutineScope );
                                composer2 . m0( rememberedShow );
                            }
                            ItemComposables.TextActionButton( "Mostrar mi carné" , booleanValue , false , null , ( jg.a_2 ) rememberedShow , composer2 , 6 , 12 );
                            composer2 . q( false );
                        } else {
                            composer2 . c0( 1201430297 );
                            // The card is read again rather than reusing carneNuevo; if it is
                            // null, the group is closed before returning, which also skips the
                            // header and scan chip.
                            CarneNuevo currentCarne = ( CarneNuevo ) carnetState .getValue();
                            if( currentCarne == null ) {
                                composer2 . q( false );
                                return unit ;
                            }
                            b1_2 perfilState = this.perfilState;
                            Perfil perfil = ( Perfil ) perfilState .getValue();
                            // A null Perfil passes null to badgeColor; if badgeColor returns null,
                            // the palette accent is used in place of its a value.
                            h3.q_2 badgeColor = CarneColors.badgeColor(perfil != null ? perfil . getPerfilColor() : null );
                            UiComponents.showIconButton(null, 18, null, w2.i_2.d(-2008351359, new CarneQrContent(badgeColor != null ? badgeColor.a : PaletteHolder.palette().accent, currentCarne, perfilState , this.accentColor), composer2), composer2, 3120, 5);
                            b1_2 visibleState = this.visibleState;
                            w_2 coroutineScope = this.scope;
                            boolean scopeChanged = composer2 . h( coroutineScope );
                            Object rememberedRegenerate = composer2 . Q();
                            if( scopeChanged || rememberedRegenerate == empty ) {
                                // Variant 1 runs the same steps as variant 0 in
                                // ToggleCarnetLambda.invoke, so regenerating and first showing
                                // differ only in label and button kind.
                                rememberedRegenerate = new ToggleCarnetLambda( 1 , this.carnetVisibleState , visibleState , carnetState , coroutineScope );
                                composer2.m0( rememberedRegenerate );
                            }
                            ItemComposables.ChipButton( "Generar otro" , null , false , ( jg.a_2 ) rememberedRegenerate , composer2 , 6 , 6 );
                            ba_2.b( "Una captura de pantalla no sirve: el carné vence en minutos y cada uno reemplaza al anterior." , null , PaletteHolder.palette().mutedText , 0 , null , null , null , 0 , null , 0 , 0 , false , 0 , 0 , ( ( ha_2 ) composer2 . j( ia_2.a ) ).l , composer2 , 6 , 0 , 65530 );
                            composer2 . q( false );
                        }
                    }
                    // Reached after all three branches; only the null re-read above skips it.
                    ItemComposables.SectionHeader( ( String ) this.visibleState .getValue() , composer2 , 0 );
                    s1.b_2.a( androidx.compose.foundation.layout.c_2.e( a3.n_2.P , 8 ) , composer2 );
                    i_2 onCheckOther = this.onCheckOther;
                    boolean launcherChanged = composer2.h( onCheckOther );
                    Object rememberedScan = composer2.Q();
                    // Uses the same reuse rule as the other actions, keyed on
                    // composer2.h(onCheckOther).
                    if( launcherChanged || rememberedScan == empty ) {
                        rememberedScan = new ScanLaunchAction( onCheckOther , 5 );
                        composer2.m0( rememberedScan );
                    }
                    ItemComposables.ChipButton( "Revisar el carné de otra persona" , null , false , ( jg.a_2 ) rememberedScan , composer2 , 6 , 6 );
                } else {
                    composer2.W();
                }
                return unit ;
        }
    }
}
