/*
 * Holds one ItemData, fixed at construction, and acts as an ItemSource.Callback.
 */
package unnamed;

public class ItemHolder implements ItemSource.Callback{
  public final ItemData item;

  public ItemHolder(ItemData item) {
    this.item = item;
  }
}
