package app.support2;

public abstract class AbstractTreeNavigator implements l4.d_2 {

    public static n3.f_2 icon;

    // The next index, but only when that one has a next index as well.
    @Override // l4.d_2
    public int c(int i) {
        int following = next(i);
        if (following == -1) {
            return -1;
        }
        // -1 means no index. If next(i) is i+1 over 0..3, then c(1) gives 2, but c(2) gives -1
        // because 3 has no next.
        if (next(following) == -1) {
            return -1;
        }
        return following;
    }

    // The previous index, but only when that one has a previous index as well.
    @Override // l4.d_2
    public int d(int i) {
        int preceding = previous(i);
        if (preceding == -1) {
            return -1;
        }
        if (previous(preceding) == -1) {
            return -1;
        }
        return preceding;
    }

    @Override // l4.d_2
    public int f(int i) {
        // f and h are the plain single steps, with no check one step further on.
        return previous(i);
    }

    @Override // l4.d_2
    public int h(int i) {
        return next(i);
    }

    public abstract boolean matches(y3.h_2 node);

    public abstract Object getValue(y3.h_2 node);

    public abstract int next(int i);

    public abstract int previous(int i);
}
