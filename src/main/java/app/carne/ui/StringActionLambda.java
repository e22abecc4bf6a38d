/*
 * A two-argument callback that draws one of two titled rows. The switchId set by each constructor
 * decides whether payload is cast back to an n3.f_2 for IdentityScreens.ShowIconBanner or to an
 * a3.q_2 for CuadernoScreens.SeccionTitulo, and first, second and amount are passed through in
 * both cases.
 */
package app.carne.ui;

import app.ledger.ui.CuadernoScreens;

import jg.p_2;

import app.support2.IdentityScreens;

import o2.r_2;
import o2.y_2;

public final class StringActionLambda implements p_2 {
    public final String first;
    public final String second;
    public final long amount;
    /**
     * Its type depends on switchId; each constructor sets both together, so the cast in invoke
     * matches the stored object.
     */
    public final Object payload;
    public final int switchId;

    public StringActionLambda( n3.f_2 icon , long amount , String first , String second , int flags ) {
        this.switchId = 0;
        this.payload = icon;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }

    public StringActionLambda( String first , String second , long amount , a3.q_2 modifier , int flags ) {
        this.switchId = 1;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.payload = modifier;
    }

    @Override
    public final Object invoke( Object composerArg , Object changedArg ) {
        int variant = this.switchId;
        wf.y_2 unit = wf.y_2.a ;
        switch( variant ) {
            case 0 :
                r_2 composer = ( r_2 ) composerArg ;
                // This is o2.y_2, not the wf.y_2 that is returned; variant 0 passes G(0xD81) and
                // variant 1 passes G(7) as the last argument.
                int updatedFlags = y_2.G( 0xD81 );
                IdentityScreens.ShowIconBanner( ( n3.f_2 ) payload , amount , first , second , composer , updatedFlags );
                return unit ;
            default :
                CuadernoScreens.SeccionTitulo( first , second , amount , ( a3.q_2 ) payload , ( r_2 ) composerArg , y_2.G( 7 ) );
                return unit ;
        }
    }
}
