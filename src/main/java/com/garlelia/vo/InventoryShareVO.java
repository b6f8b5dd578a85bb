/*
 * A ShareVO with one extra integer count of inventory images, which is 0 until set.
 */
package com.garlelia.vo;

public class InventoryShareVO extends ShareVO{
    private int inventory_image_count;

    public int getInventory_image_count() {
        return inventory_image_count;
    }

    public void setInventory_image_count(int inventory_image_count) {
        this.inventory_image_count = inventory_image_count;
    }
}
