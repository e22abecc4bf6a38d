// Stand-in for a made-up name: androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// app.content.ContentSlot (a button's content slot, made as new ContentSlot(key, block, tracked)),
// as w2.c_2, which it extends.
package app.content;

public class ContentSlot extends w2.c_2 {
    public ContentSlot(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
