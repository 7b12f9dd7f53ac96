/*
 * Holds the owner, configuration and options of one item, all fixed at construction, alongside a
 * mutable active flag that starts as true.
 */
package app.barcode.state;

import config.ItemConfig;
import options.ItemOptions;

public final class ItemState {

    public boolean active;
    public final ItemConfig config;
    public final ItemOptions options;
    public final ItemOwner owner;

    public ItemState(ItemOwner itemOwner, ItemConfig itemConfig, ItemOptions itemOptions) {
        this.owner = itemOwner;
        this.config = itemConfig;
        this.options = itemOptions;
        this.active = true;
    }
}
