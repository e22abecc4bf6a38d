// Stand-in for a minified name: androidx.compose.material3.TopAppBarDefaults under the name
// app.sticker.ga_2 (a = the TopAppBarDefaults object).
package app.sticker;

import androidx.compose.material3.TopAppBarDefaults;

public final class ga_2 {
    private ga_2() {}

    public static final TopAppBarDefaults a = TopAppBarDefaults.INSTANCE;
}
