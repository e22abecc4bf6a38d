// Stand-in for a made-up name: kotlin.collections.EmptyList under the name app.collections.EmptyList
// (P, its minified INSTANCE).
package app.collections;

public final class EmptyList {
    private EmptyList() {}

    public static final java.util.List P = kotlin.collections.EmptyList.INSTANCE;
}
