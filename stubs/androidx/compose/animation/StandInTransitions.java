// Helper of the l1 stand-ins (androidx.compose.animation under minified names): builds the library's
// own EnterTransitionImpl / ExitTransitionImpl from a TransitionData, which only code in this package
// can reach.
package androidx.compose.animation;

public final class StandInTransitions {
    private StandInTransitions() {}

    public static EnterTransition enter(TransitionData data) { return new EnterTransitionImpl(data); }

    public static ExitTransition exit(TransitionData data) { return new ExitTransitionImpl(data); }
}
