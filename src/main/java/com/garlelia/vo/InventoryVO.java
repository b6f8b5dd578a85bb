/*
 * Inventory data extended with a type label, an image, two treasure counts and a list of
 * TreasureVO items. The counts are plain fields stored by their setters and are not computed from
 * treasure_list, so they can disagree with its size.
 */
package com.garlelia.vo;

import com.garlelia.model.Inventory;

import java.util.List;

public class InventoryVO extends Inventory{
    /**
     * Every new instance starts as "inventory". setType can overwrite it, even with null.
     */
    private String type = "inventory";
    private String image;
    private int treasure_have_count;
    private int treasure_count;
    private List<TreasureVO> treasure_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
    public int getTreasure_have_count() {
        return treasure_have_count;
    }

    public void setTreasure_have_count(int treasure_have_count) {
        this.treasure_have_count = treasure_have_count;
    }

    public int getTreasure_count() {
        return treasure_count;
    }

    public void setTreasure_count(int treasure_count) {
        this.treasure_count = treasure_count;
    }

    public List<TreasureVO> getTreasure_list() {
        return treasure_list;
    }

    public void setTreasure_list(List<TreasureVO> treasure_list) {
        this.treasure_list = treasure_list;
    }
}
