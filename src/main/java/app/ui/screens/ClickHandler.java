/*
 * Click callback that starts a background wallet action through ug.y_2.v; which of two forms it
 * takes depends on the constructor used. Kind 0 normalizes the amount text in $description; if
 * that yields null, it reports "Monto invalido" and stops. Otherwise it turns loading on, clears
 * the error and launches a WalletActionJob with mode 0 carrying the normalized amount. Kind 1 sets
 * $description to TRUE, clears the error and launches a WalletActionJob with mode 2 carrying the
 * list.
 */
package app.ui.screens;

public final class ClickHandler implements jg.a_2 {
    /**
     * Holds the last state argument. It is an o2.b1_2 from the first constructor and a y2.p_2 list
     * from the second, and invoke casts it back according to kind.
     */
    public final Object $categoryCatalogAdded;
    public final ug.w_2 $categoryInput;
    public final o2.b1_2 $categoryMenuOpen;
    public final o2.b1_2 $description;
    public final o2.b1_2 $endDate;
    public final o2.b1_2 $errorMessage;
    public final o2.b1_2 $frequencyMenuOpen;
    public final o2.b1_2 $installments;
    public final o2.b1_2 $isLoading;
    public final w6.v_2 $receiver;
    public final int kind;
    public final o2.b1_2 $selectedFrequency;

    /**
     * Sets kind 0; the argument named documentPicker is stored in $categoryCatalogAdded.
     */
    public ClickHandler(ug.w_2 categoryInput, o2.b1_2 description, o2.b1_2 errorMessage, o2.b1_2 isLoading, w6.v_2 receiver, o2.b1_2 endDate, o2.b1_2 installments, o2.b1_2 selectedFrequency, o2.b1_2 frequencyMenuOpen, o2.b1_2 categoryMenuOpen, o2.b1_2 documentPicker) {
        this.kind = 0;
        this.$categoryInput = categoryInput;
        this.$description = description;
        this.$errorMessage = errorMessage;
        this.$isLoading = isLoading;
        this.$receiver = receiver;
        this.$endDate = endDate;
        this.$installments = installments;
        this.$selectedFrequency = selectedFrequency;
        this.$frequencyMenuOpen = frequencyMenuOpen;
        this.$categoryMenuOpen = categoryMenuOpen;
        this.$categoryCatalogAdded = documentPicker;
    }

    /**
     * Sets kind 1 and takes the list as its fifth argument; $isLoading receives the sixth
     * argument.
     */
    public ClickHandler(ug.w_2 categoryInput, o2.b1_2 description, o2.b1_2 errorMessage, w6.v_2 receiver, y2.p_2 categoryCatalogAdded, o2.b1_2 isLoading, o2.b1_2 endDate, o2.b1_2 installments, o2.b1_2 selectedFrequency, o2.b1_2 frequencyMenuOpen, o2.b1_2 categoryMenuOpen) {
        this.kind = 1;
        this.$categoryInput = categoryInput;
        this.$description = description;
        this.$errorMessage = errorMessage;
        this.$receiver = receiver;
        this.$categoryCatalogAdded = categoryCatalogAdded;
        this.$isLoading = isLoading;
        this.$endDate = endDate;
        this.$installments = installments;
        this.$selectedFrequency = selectedFrequency;
        this.$frequencyMenuOpen = frequencyMenuOpen;
        this.$categoryMenuOpen = categoryMenuOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                o2.b1_2 extraState = (o2.b1_2) this.$categoryCatalogAdded;
                String normalized = WalletScreensKt.normalizeAmount((String) this.$description.getValue());
                // Validation runs before any state is touched, so a rejected amount leaves the
                // loading flag as it was and only writes the error text.
                if (normalized == null) {
                    this.$errorMessage.setValue("Monto invalido");
                    return wf.y_2.a;
                }
                this.$isLoading.setValue(Boolean.TRUE);
                this.$errorMessage.setValue(null);
                // The job is handed the receiver, the normalized amount and every other state
                // holder, including the error and loading ones. The null second argument and the
                // trailing 3 match the kind 1 launch.
                ug.y_2.v(this.$categoryInput, null, new WalletActionJob(this.$receiver, normalized, this.$endDate, this.$installments, this.$selectedFrequency, this.$frequencyMenuOpen, this.$categoryMenuOpen, extraState, this.$errorMessage, this.$isLoading, null, 0), 3);
                return wf.y_2.a;
            default:
                y2.p_2 list = (y2.p_2) this.$categoryCatalogAdded;
                // In this kind, the holder stored as $description receives TRUE, and $isLoading is
                // passed into the job as an ordinary argument.
                this.$description.setValue(Boolean.TRUE);
                this.$errorMessage.setValue(null);
                ug.y_2.v(this.$categoryInput, null, new WalletActionJob(this.$receiver, list, this.$isLoading, this.$endDate, this.$installments, this.$selectedFrequency, this.$frequencyMenuOpen, this.$categoryMenuOpen, this.$errorMessage, this.$description, null, 2), 3);
                return wf.y_2.a;
        }
    }
}
