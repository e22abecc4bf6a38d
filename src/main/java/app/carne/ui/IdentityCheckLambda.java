/*
 * Renders the section that checks whether someone else's contact key belongs to a verified person,
 * again as a three-argument callback split by switchId. The roles are reversed from
 * IdCardSectionLambda: switchId 0 draws the body, and every other value wraps a copy made with
 * switchId 0 inside SlotRow. With the "seg.consulta_identidad" flag on, the body shows a key-type
 * selector built from keyList and an input field whose label and keyboard type follow the selected
 * type. Below them come a "Revisar" button whose SendCodeAction works on the shared holders, the
 * IdentityResult when a result value exists, and a closing disclaimer. The selector, field, button
 * and result are linked only through these holders.
 */
package app.carne.ui;

import app.actions2.SendCodeAction;

import app.ui.screens.AppScreens;

import app.chat.ui.StateSetterLambda;

import com.galbelia.app.datos.ResultadoIdentidad;

import java.util.List;

import jg.q_2;

import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;

import app.support2.IdentityScreens;

import o2.b1_2;
import o2.l_2;
import o2.r_2;
import o2.w0_2;

import rg.p_2;

import s1.e0_2;
import s1.i_2;
import s1.s_2;
import s1.x0_2;

import ug.w_2;

import w6.v_2;

import app.chat.RemoteConfig;

import wf.y_2;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;

/**
 * Genera sección Identidad > Revisar otra persona.
 */
public final class IdentityCheckLambda implements q_2 {
    /**
     * 0 draws the body; any other value takes the wrapping default branch.
     */
    public final int switchId;
    public final w_2 scope;
    public final List keyList;
    /**
     * Holds the selected key type String, which is compared against "correo", "torokey", "celular"
     * and "documento"; it must be non-null, because equals is called on it.
     */
    public final b1_2 keyTypeState;
    /**
     * Holds a ResultadoIdentidad or null; the result block appears only when it is non-null.
     */
    public final b1_2 valueState;
    /**
     * Holds the String shown as the header below the input field.
     */
    public final b1_2 resultState;
    /**
     * Holds the typed input; the StateSetterLambda writes it, and the enable check reads it.
     */
    public final b1_2 inputState;
    /**
     * Holds the Boolean given as the second argument of the "Revisar" button.
     */
    public final b1_2 checkedState;
    /**
     * Holds a String handed to IdentityResult as its second argument.
     */
    public final b1_2 sendingState;
    /**
     * Passed through only to IdentityResult.
     */
    public final v_2 verifier;

    public IdentityCheckLambda( w_2 scope , List keyList , b1_2 keyTypeState , b1_2 valueState , b1_2 resultState , b1_2 inputState , b1_2 checkedState , b1_2 sendingState , v_2 verifier , int switchId ) {
        this.switchId = switchId;
        this.scope = scope;
        this.keyList = keyList;
        this.keyTypeState = keyTypeState;
        this.valueState = valueState;
        this.resultState = resultState;
        this.inputState = inputState;
        this.checkedState = checkedState;
        this.sendingState = sendingState;
        this.verifier = verifier;
    }

    @Override
    public final Object invoke( Object receiver , Object composerArg , Object changedArg ) {
        y_2 unit = y_2.a ;
        int variant = this.switchId;
        boolean active = false ;
        int intValue = ((Number) changedArg).intValue() ;
        switch( variant ) {
            default :
                x0_2 boxScope = ( x0_2 ) receiver ;
                r_2 composer = ( r_2 ) composerArg ;
                // Uses the same bit handling as IdCardSectionLambda: 0x13 is 19 and 0x0E | 0x30 is
                // 14 | 48, so intValue 4 reaches SlotRow as 52.
                if(( intValue & 6) == 0 ) {
                    intValue |= composer.f( boxScope )?4:2 ;
                }
                if( composer.T( intValue & 1 , ( intValue & 0x13) != 18 ) ) {
                    ItemComposables.SlotRow( boxScope , w2.i_2.d( -628845362 , new IdentityCheckLambda( scope , keyList , keyTypeState , valueState , resultState , inputState , checkedState , sendingState , verifier , 0 ) , composer ) , composer , ( intValue & 0x0E ) | 0x30 );
                } else {
                    composer.W();
                }
                return unit ;
            case 0 :
                s_2 columnScope = ( s_2 ) receiver ;
                r_2 composer2 = ( r_2 ) composerArg ;
                // 0x11 is 17 and 0x10 is 16, so active is false only when the masked bits equal
                // 16.
                if(( intValue & 0x11) != 0x10 ) {
                    active = true ;
                }
                if( composer2.T( intValue & 1 , active ) ) {
                    ba_2.b("Antes de pagarle o de hacer un negocio con alguien que no conoce, revise si su celular, correo, VocaID o cédula es de una persona con identidad verificada en Vocana.", null, PaletteHolder.palette().bodyText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    // When the flag is off, only the notice is shown; the field, button, result
                    // and disclaimer all sit in the else branch.
                    if( !RemoteConfig.instance.isFlagEnabled( "seg.consulta_identidad" ) ) {
                        composer2 . c0( 715459909 );
                        ItemComposables.NoticeText( "Esta revisión no está disponible en este momento." , PaletteHolder.palette().noticeText , composer2 , 6 , 0 );
                        composer2 . q( false );
                    } else {
                        // This group is opened and closed at once, so everything below sits
                        // outside it.
                        composer2 . c0( 710206804 );
                        composer2 . q( false );
                        // AppScreens variant 4 gets keyList together with the key-type, value and
                        // result holders, wrapped by w2.i_2.d under its own key.
                        e0_2.a( null , i_2.g( 8 ) , null , 0 , 0 , null , w2.i_2.d( -1675187405 , new AppScreens( keyList , keyTypeState , valueState , resultState , 4 ) , composer2 ) , composer2 , 0x180030 , 0x3D );

                        // Campo de entrada: el valor literal.
                        String input = ( String ) inputState .getValue();
                        Object rememberedSetter = composer2 . Q();
                        w0_2 empty = l_2 . a;
                        // Unlike the other actions here, the setter is rebuilt only when Q()
                        // returns empty, with no change check on inputState.
                        if( rememberedSetter == empty ) {
                            rememberedSetter = new StateSetterLambda( inputState , 26 );
                            composer2.m0( rememberedSetter );
                        }
                        jg.l_2 onInputChange = ( jg.l_2 ) rememberedSetter;
                        String keyType = ( String ) keyTypeState .getValue();
                        // Any type other than the three named ones, "documento" included, falls to
                        // the cédula label; for example, "celular" gives "Celular (ej. 300 123
                        // 4567)".
                        String label = !keyType.equals( "correo" )
                                ? (!keyType.equals( "torokey" )
                                        ? (!keyType.equals( "celular" )
                                                ? "Número de cédula (solo si es su llave Bre-B)"
                                                : "Celular (ej. 300 123 4567)")
                                        : "VocaID (ej. @juanperez)")
                                : "Correo" ;

                        String selectedType = ( String ) keyTypeState .getValue();
                        // Each hash constant is confirmed with equals, so a different string with
                        // the same hash still falls to 1. "documento" gives 3, "celular" 4 and
                        // "correo" 6, while "torokey" keeps 1 even though it has its own label.
                        int hashCode2 = selectedType.hashCode() ;
                        int keyboardType = 1 ;
                        if( hashCode2 != -1354661546 ) {
                            if( hashCode2 != 663428178 ) {
                                if( hashCode2 == 943542964 && selectedType .equals( "documento" ) ) {
                                    keyboardType = 3 ;
                                }
                            } else if( selectedType .equals( "celular" ) ) {
                                keyboardType = 4 ;
                            }
                        } else if( selectedType .equals( "correo" ) ) {
                            keyboardType = 6 ;
                        }
                        ItemComposables.SelectableField( input , onInputChange , label , null , keyboardType , false , 0 , null , false , composer2 , 0x30 , 0x1E8 );
                        ItemComposables.SectionHeader( (String) resultState .getValue() , composer2 , 0 );
                        boolean booleanValue = ( Boolean ) checkedState .getValue();
                        // The button is enabled only when the String from p_2.Y of the input has 3
                        // or more characters; a 2-character result leaves it disabled.
                        boolean canCheck = p_2.Y( ( String ) inputState .getValue() ) . toString() . length() >= 3;

                        w_2 coroutineScope = scope ;
                        boolean scopeChanged = composer2 . h( coroutineScope );
                        Object rememberedCheck = composer2 . Q();
                        b1_2 checked = checkedState ;
                        b1_2 value = valueState ;
                        b1_2 result = resultState ;
                        b1_2 selectedKeyType = keyTypeState ;
                        b1_2 inputValue = inputState ;
                        b1_2 sending = sendingState ;
                        // SendCodeAction variant 2 captures the scope and six holders; it is
                        // rebuilt when composer2.h(scope) is true or Q() returns empty.
                        if( scopeChanged || rememberedCheck == empty ) {
                            rememberedCheck = new SendCodeAction( coroutineScope , checked , result , selectedKeyType , inputValue , value , sending , 2 );
                            composer2.m0( rememberedCheck );
                        }
                        ItemComposables.TextActionButton( "Revisar" , booleanValue , canCheck , null , ( jg.a_2 ) rememberedCheck , composer2 , 6 , 8 );
                        // Both branches open a group with keys one apart and share the closing
                        // q(false) after them; the result is drawn only for a non-null value.
                        if ( (ResultadoIdentidad) value.getValue() == null ) {
                            composer2 . c0( 717319443 );
                        } else {
                            composer2 . c0( 717319444 );
                            IdentityScreens.IdentityResult( (ResultadoIdentidad) value.getValue() , (String) sending.getValue() , (String) selectedKeyType.getValue() , verifier , composer2 , 0 );
                        }
                        composer2 . q( false );

                        // Disclaimer
                        ba_2.b("Vocana solo le dice si el dato es de una persona verificada; no le muestra el dato de nadie. Que no aparezca no significa que sea una estafa: puede que esa persona no use Vocana o no deje que la busquen así. Ante la duda, llame y confirme.", null, PaletteHolder.palette().mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2)composer2.j(ia_2.a)).l, composer2, 0, 0, 65530);
                    }
                } else {
                    composer2.W();
                }
                return unit;
        }
    }
}
