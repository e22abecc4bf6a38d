/*
 * Pairs a plain visible flag with the ug.n_2 holder that DismissAction writes false into.
 */
package app.ui3;

public final class ModalState {

    public final boolean visible;
    public final ug.n_2 visibleState;

    public ModalState(boolean visible, ug.n_2 visibleState) {
        this.visible = visible;
        this.visibleState = visibleState;
    }
}
