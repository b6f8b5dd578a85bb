/*
 * Holds one treasure item: id, name, text, price, currency, images and two flags. Because it is
 * Serializable, its fields are written with it. treasure_id, image_list and updateflag have
 * getters only in this class.
 */
package com.garlelia.vo;

import java.io.Serializable;
import java.util.List;

public class TreasureVO implements Serializable {
    private String treasure_id;
    private String name;
    private String content;
    /**
     * price is a boxed Double, so it can be null. Unboxing an unset price into a double throws a
     * NullPointerException.
     */
    private Double price;
    /**
     * currency is a separate string, and nothing here ties it to price or checks its form.
     */
    private String currency;
    private List<String> image_list;
    private boolean have;
    private boolean updateflag;

    public String getTreasure_id() {
        return treasure_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<String> getImage_list() {
        return image_list;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public boolean isUpdateflag() {
        return updateflag;
    }
}
