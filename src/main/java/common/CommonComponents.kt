package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui3.ItemComposables
import app.ui3.UiComponents
import app.ui3.appColors

// The wallet screens' shared pieces, each drawn by the app's design system (app.ui3) or, where
// that has no Kotlin-callable form, by the same material3 component it uses.

/**
 * A screen with a top bar: [title], a back arrow when [onBack] is given, [actions] at its end and
 * a [floatingActionButton] and the snackbars of [snackbarHostState]; [content] is laid out below the bar. Drawn as
 * ItemComposables.ScaffoldScreen draws its screens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: String,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHostState: SnackbarHostState? = null,
    content: @Composable () -> Unit,
) {
    val colors = appColors()
    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    if (onBack != null) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = colors.text) }
                    }
                },
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background, titleContentColor = colors.text),
            )
        },
        floatingActionButton = floatingActionButton,
        snackbarHost = { snackbarHostState?.let { SnackbarHost(it) } },
    ) { padding -> Box(Modifier.padding(padding)) { content() } }
}

/** The app's outlined form field ([placeholder] as its label); read-only when not [enabled]. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Mask bits 4-7: keyboard type, password, minimum lines and hint left to their defaults.
    ItemComposables.FormTextField(value, onValueChange, placeholder, modifier, 0, false, 1, null, enabled, currentComposer, 0, 0xF0)
}

/** A round avatar of [size] dp with the person's initials and, when [verified], a check badge. */
@Composable
fun UserAvatar(uuid: String?, name: String?, size: Int, verified: Boolean = false) {
    ItemComposables.VerifiedAvatar(uuid, name, size, verified, currentComposer, 0, 0)
}

/** A full-width shimmer placeholder [height] dp tall (UiComponents' shimmer block, radius 16). */
@Composable
fun SkeletonBox(height: Int, modifier: Modifier = Modifier) {
    // Mask bit 2: the corner radius left to its default.
    UiComponents.showShimmerBlock(height.toFloat(), a3.q_2.of(modifier), 0f, o2.r_2.wrap(currentComposer), 0, 4)
}

/** Pull-to-refresh around [content], as UiComponents' refresh box (material3's PullToRefreshBox). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshContainer(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier) { content() }
}
