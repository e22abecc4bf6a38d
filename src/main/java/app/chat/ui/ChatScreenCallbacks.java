package app.chat.ui;

/**
 * All chat screen handlers bundled as one value.
 */
public final class ChatScreenCallbacks {
    public final jg.p_2 onSend;
    public final jg.p_2 onSendEdit;
    public final jg.l_2 onPendingShares;
    public final jg.l_2 onSendFile;
    public final jg.q_2 onVoiceNote;
    public final jg.a_2 onPickImage;
    public final jg.a_2 onContactSheet;
    public final jg.a_2 onPollSheet;
    public final jg.l_2 onTypingChanged;
    public final jg.l_2 onGif;
    /**
     * onTransfer, onPollRoute and onAccountRequest are not null-checked, so callers must check each
     * one before invoking it.
     */
    public final jg.a_2 onTransfer;
    public final jg.a_2 onMembers;
    public final jg.a_2 onRequestMoneySheet;
    public final jg.a_2 onPollRoute;
    public final jg.a_2 onCancelRecording;
    public final jg.l_2 onDraft;
    public final boolean financeEnabled;
    public final jg.a_2 onAccountRequest;
    /** The sticker slot: sends a catalogue sticker (its id) or one of the user's sticker files. */
    public final jg.l_2 onSticker;
    /** The attachment menu's cards (ActionMenuLambda): set by the screen that shows the menu; a null note, collect or split-bill card is not drawn. */
    public jg.a_2 onLocation, onContact, onPoll, onSendMoney, onRequestMoney, onNote, onCollect, onSplitBill;
    public boolean moneyEnabled;

    // onTransfer, onPollRoute and onAccountRequest may be null
    public ChatScreenCallbacks(jg.p_2 onSend, jg.p_2 onSendEdit, jg.l_2 onPendingShares, jg.l_2 onSendFile, jg.q_2 onVoiceNote, jg.a_2 onPickImage, jg.a_2 onContactSheet, jg.a_2 onPollSheet, jg.l_2 onTypingChanged, jg.l_2 onSticker,
            jg.l_2 onGif, jg.a_2 onTransfer, jg.a_2 onMembers, jg.a_2 onRequestMoneySheet, jg.a_2 onPollRoute, jg.a_2 onCancelRecording, jg.l_2 onDraft, boolean financeEnabled, jg.a_2 onAccountRequest) {
        // getClass() on each argument throws NullPointerException right away, so a missing handler
        // fails here and not on its first use.
        onSend.getClass();
        onSendEdit.getClass();
        onPendingShares.getClass();
        onSendFile.getClass();
        onVoiceNote.getClass();
        onPickImage.getClass();
        onContactSheet.getClass();
        onPollSheet.getClass();
        onTypingChanged.getClass();
        onSticker.getClass();
        onGif.getClass();
        onMembers.getClass();
        onRequestMoneySheet.getClass();
        onCancelRecording.getClass();
        onDraft.getClass();
        this.onSend = onSend;
        this.onSendEdit = onSendEdit;
        this.onPendingShares = onPendingShares;
        this.onSendFile = onSendFile;
        this.onVoiceNote = onVoiceNote;
        this.onPickImage = onPickImage;
        this.onContactSheet = onContactSheet;
        this.onPollSheet = onPollSheet;
        this.onTypingChanged = onTypingChanged;
        this.onGif = onGif;
        this.onTransfer = onTransfer;
        this.onMembers = onMembers;
        this.onRequestMoneySheet = onRequestMoneySheet;
        this.onPollRoute = onPollRoute;
        this.onCancelRecording = onCancelRecording;
        this.onDraft = onDraft;
        this.financeEnabled = financeEnabled;
        this.onAccountRequest = onAccountRequest;
        this.onSticker = onSticker;
    }
}
