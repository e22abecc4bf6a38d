package datatrack;

/**
 * An object of the bindings that stands for a native one (FfiObjectBase's type).
 */
public interface NativeObject {
}
