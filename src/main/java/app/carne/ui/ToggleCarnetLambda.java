/*
 * A no-argument button action for the identity card that chooses its work by switchId. Variants 0
 * and 1 run identical steps: set flag to TRUE, set stateOne to null, then hand a SearchJob over
 * stateTwo, stateOne and flag to ug.y_2.v together with the scope. Any other switchId builds a
 * ConfigLoader on flag and calls SettingsScreens.refreshData with the scope and the two other
 * holders. Every path returns wf.y_2.a.
 */
package app.carne.ui;

import app.carne.ui.SearchJob;

import o2.b1_2;

import ug.w_2;
import ug.y_2;

import app.carne.ui.ConfigLoader;
import verification.SettingsScreens;

/** Acciones de botón del carné: casos 0 y 1 lanzan la tarea en la corrutina; el caso 2 recarga datos. */
public final class ToggleCarnetLambda implements jg.a_2 {
    public final w_2 scope;
    public final b1_2 flag;
    public final b1_2 stateOne;
    public final b1_2 stateTwo;
    public final int switchId;

    /**
     * The four-argument form always yields switchId 2, which takes the refresh path.
     */
    public ToggleCarnetLambda( b1_2 flag , b1_2 stateOne , b1_2 stateTwo , w_2 scope ) {
        this.switchId = 2;
        this.flag = flag;
        this.scope = scope;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    /**
     * Values other than 0 and 1 also land on the refresh path.
     */
    public ToggleCarnetLambda( int switchId , b1_2 flag , b1_2 stateOne , b1_2 stateTwo , w_2 scope ) {
        this.switchId = switchId;
        this.scope = scope;
        this.flag = flag;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke() {
        int variant = this.switchId;
        b1_2 second = stateTwo;
        b1_2 first = stateOne;
        b1_2 flagState = flag;
        w_2 coroutineScope = scope;
        switch( variant ) {
            case 0 :
                // Both holder writes happen on the calling thread before the job is handed to
                // y_2.v.
                flagState.setValue( Boolean.TRUE );
                first.setValue( null );
                SearchJob job = new SearchJob( second , first , flagState, null , 3 );
                y_2.v( coroutineScope , null , job , 3 );
                break;
            case 1 :
                flagState.setValue( Boolean.TRUE );
                first.setValue( null );
                SearchJob job2 = new SearchJob( second , first , flagState, null , 3 );
                y_2.v( coroutineScope , null , job2 , 3 );
                break;
             default:
                ConfigLoader loader = new ConfigLoader( flagState , null );
                SettingsScreens.refreshData( coroutineScope , first , second , loader );
                break;
        }
        return wf.y_2.a ;
    }
}
