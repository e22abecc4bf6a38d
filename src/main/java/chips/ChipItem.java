package chips;

/** A chip of a chip row; sortKey sets its place in the row. */
public final class ChipItem {
    public final String sortKey;

    public ChipItem(String sortKey) {
        this.sortKey = sortKey;
    }
}
