// Stand-in for a made-up name: androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// composition.ComposableBlock, made as new ComposableBlock(key, block, tracked), as w2.c_2.
package composition;

public class ComposableBlock extends w2.c_2 {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
