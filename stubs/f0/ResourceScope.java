// Stand-in for a made-up name under the minified CameraX package f0: ResourceScope is the
// androidx.camera.core.Camera that binding the use cases gives (the onCamera / onBound callback's
// argument).
package f0;

public interface ResourceScope extends androidx.camera.core.Camera {
}
