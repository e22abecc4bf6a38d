// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// compose.ComposeBlock: new ComposeBlock(key, block, tracked) is the same as w2.c_2 (the block gets
// the composer as its o2.r_2 wrapper).
package compose;

public final class ComposeBlock extends w2.c_2 {
    public ComposeBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
