/*
 * A click action that first clears busyState, then asks KycScreensKt.requestCameraPermission to
 * run a capture dispatcher, with variant choosing which dispatcher is built. Both branches use the
 * same launcher, resultState, onDone and onError, so the dispatcher type is the only difference
 * between them.
 */
package app.actions3;

import android.content.Context;
import app.ui.screens.CameraCapture;
import o2.b1_2;

public final class LaunchCaptureAction implements jg.a_2 {
   @Override
   public Object invoke() {
      // Variant 0 builds a CameraCapture tagged "selfie". Every other value, including negatives,
      // builds a VideoCaptureAction.
      switch (this.variant) {
    case 0:	
    	return invoke1();
    default:	
    	return invoke2();
      }
   }
   private Object invoke1() {
      // Cleared before the permission request in both branches, so the reset happens whatever the
      // request later does.
      this.busyState.setValue((Object)null);
      Context context = this.context;
      CameraCapture dispatcher = new CameraCapture(context, "selfie", this.launcher, this.resultState);
      KycScreensKt.requestCameraPermission(context, this.onDone, this.onError, dispatcher);
      return wf.y_2.a;
   }
   private Object invoke2() {
	      this.busyState.setValue((Object)null);
	      Context context = this.context;
	      VideoCaptureAction dispatcher = new VideoCaptureAction(context, this.launcher, this.resultState);
	      KycScreensKt.requestCameraPermission(context, this.onDone, this.onError, dispatcher);
	      return wf.y_2.a;
	}

   public final b1_2 busyState;
   public final Context context;
   public final h.i_2 launcher;
   public final b1_2 resultState;
   public final jg.a_2[] onDone;
   public final h.i_2 onError;


   public LaunchCaptureAction(
      b1_2 busyState, Context context, h.i_2 launcher, b1_2 resultState, jg.a_2[] onDone, h.i_2 onError, int variant
   ) {
	  this.variant = variant;
      this.busyState = busyState;
      this.context = context;
      this.launcher = launcher;
      this.resultState = resultState;
      this.onDone = onDone;
      this.onError = onError;
   }

/**
 * Fixed at construction, so one instance always takes the same branch.
 */
public final int variant;

}
