// Stand-ins: the effect scopes of lifecycle-runtime-compose under the names the lifecycle observer of
// app.viewmodel.binding gives them: ResumePauseScope = LifecycleResumePauseEffectScope,
// StartStopScope = LifecycleStartStopEffectScope.
package app.viewmodel.binding

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

typealias ResumePauseScope = LifecycleResumePauseEffectScope

typealias StartStopScope = LifecycleStartStopEffectScope
