/*
 * Holds a copied list plus a version number. Its equality and hash depend on items alone, so
 * batches that differ only in version are equal.
 */
package app.scan;

import java.util.ArrayList;

public final class ItemBatch {
  public final ArrayList items;
  public final int version;
  
public ItemBatch(final int version, final ArrayList items) {
    // Because of the copy, later changes to the caller's list do not alter this batch.
    this.items = new ArrayList(items);
    this.version = version;
  }
  
@Override
  public final boolean equals(final Object obj) {
    return obj instanceof ItemBatch && items.equals(((ItemBatch) obj).items);
  }
  
@Override
  public final int hashCode() {
    return items.hashCode() ^ Boolean.hashCode(false);
  }
  
@Override 
  public final String toString() {
    return "{ " + items + " }";
  }
}
