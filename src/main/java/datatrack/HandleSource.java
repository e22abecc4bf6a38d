package datatrack;

/**
 * What the local data track manager is built with and hands to native code: a NativeHandle passes
 * its own handle, any other implementation is registered in a handle map.
 */
public interface HandleSource {
}
