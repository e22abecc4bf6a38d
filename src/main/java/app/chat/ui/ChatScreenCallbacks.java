package app.chat.ui;

/**
 * All chat screen handlers bundled as one value.
 */
public final class ChatScreenCallbacks {
    public final jg.p_2 primaryAction;
    public final jg.p_2 onSecondaryAction;
    public final jg.l_2 onTextChanged;
    public final jg.l_2 onFocusChanged;
    public final jg.q_2 onSwipe;
    public final jg.a_2 onLongPress;
    public final jg.a_2 onRetry;
    public final jg.a_2 onDismiss;
    public final jg.l_2 onSelect;
    public final jg.l_2 onEdit;
    /**
     * onDelete, onReply and onClose are not null-checked, so callers must check each one before
     * invoking it.
     */
    public final jg.a_2 onDelete;
    public final jg.a_2 onCopy;
    public final jg.a_2 onShare;
    public final jg.a_2 onReply;
    public final jg.a_2 onForward;
    public final jg.l_2 onReact;
    public final boolean enabled;
    public final jg.a_2 onClose;
    /** The sticker slot: sends a catalogue sticker (its id) or one of the user's sticker files. */
    public final jg.l_2 onSticker;
    /** The attachment menu's cards (ActionMenuLambda): set by the screen that shows the menu; a null note, collect or split-bill card is not drawn. */
    public jg.a_2 onLocation, onContact, onPoll, onSendMoney, onRequestMoney, onNote, onCollect, onSplitBill;
    public boolean moneyEnabled;

    // onDelete, onReply and onClose may be null; unusedCallback is only checked, not stored
    public ChatScreenCallbacks(jg.p_2 primaryAction, jg.p_2 onSecondaryAction, jg.l_2 onTextChanged, jg.l_2 onFocusChanged, jg.q_2 onSwipe, jg.a_2 onLongPress, jg.a_2 onRetry, jg.a_2 onDismiss, jg.l_2 onSelect, jg.l_2 unusedCallback,
            jg.l_2 onEdit, jg.a_2 onDelete, jg.a_2 onCopy, jg.a_2 onShare, jg.a_2 onReply, jg.a_2 onForward, jg.l_2 onReact, boolean enabled, jg.a_2 onClose) {
        // getClass() on each argument throws NullPointerException right away, so a missing handler
        // fails here and not on its first use.
        primaryAction.getClass();
        onSecondaryAction.getClass();
        onTextChanged.getClass();
        onFocusChanged.getClass();
        onSwipe.getClass();
        onLongPress.getClass();
        onRetry.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        // Must still be non-null even though it is dropped after this check.
        unusedCallback.getClass();
        onEdit.getClass();
        onCopy.getClass();
        onShare.getClass();
        onForward.getClass();
        onReact.getClass();
        this.primaryAction = primaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTextChanged = onTextChanged;
        this.onFocusChanged = onFocusChanged;
        this.onSwipe = onSwipe;
        this.onLongPress = onLongPress;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onReply = onReply;
        this.onForward = onForward;
        this.onReact = onReact;
        this.enabled = enabled;
        this.onClose = onClose;
        this.onSticker = unusedCallback;
    }
}
