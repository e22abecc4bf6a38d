/*
 * Three-part key where second may be null, but first and third must not be. equals, hashCode and
 * toString call methods or read fields on first and third directly.
 */
package app.scan;

import fe.b_2;
import fe.c_2;

import java.util.Objects;

public final class ScanKey {
  public final b_2 first;
  public final b_2 second;
  public final c_2 third;
  
public ScanKey(final b_2 first, final b_2 second, final c_2 third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
@Override
  public final boolean equals(final Object obj) {
    return obj instanceof ScanKey &&
        first.equals(((ScanKey) obj).first) &&
        Objects.equals(second, ((ScanKey) obj).second) &&
        third.equals(((ScanKey) obj).third);
  }
  
@Override
  public final int hashCode() {
    // XOR makes the hash symmetric, so swapping first and second gives the same value.
    return first.hashCode() ^ Objects.hashCode(second) ^ third.hashCode();
  }
  
@Override 
  public final String toString() {
    return "[ " + first + " , " + second + " : " + third.a + " ]";
  }
}
