/*
 * When invoked, runs one of two startup paths. With $skipWelcome set, it marks the welcome as seen
 * through OnboardingScreens, passing $context and $onReady. Otherwise it wraps
 * $initializer$delegate in a BackgroundTask and hands that task to y_2.v together with $scope.
 */
package app.ui2;

import android.content.Context;


import ug.w_2;
import ug.y_2;

import w1.d_2;

public final class DeferredStartup implements jg.a_2 {
    public final boolean $skipWelcome;
    public final jg.a_2 $onReady;
    public final d_2 $initializer$delegate;
    public final w_2 $scope;
    public final Context $context;

    public DeferredStartup(boolean skip, w_2 scope, Context context, jg.a_2 onReady, d_2 initializer) {
        this.$skipWelcome = skip;
        this.$scope = scope;
        this.$context = context;
        this.$onReady = onReady;
        this.$initializer$delegate = initializer;
    }

    @Override
    public final Object invoke() {
        if ($skipWelcome) {
            OnboardingScreens.markWelcomeSeen($context, $onReady);
        } else {
            BackgroundTask task = new BackgroundTask($initializer$delegate, null, 4);
            y_2.v($scope, null, task, 3);
        }

        return wf.y_2.a;
    }
}
