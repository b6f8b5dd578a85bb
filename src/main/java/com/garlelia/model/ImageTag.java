/*
 * A serializable description of one tag placed on an image: brand, commodity, currency, price,
 * link url, an x and y position and a direction string, each with a plain getter and setter.
 * Picture keeps a list of these for each image url.
 */
package com.garlelia.model;

import java.io.Serializable;

public class ImageTag implements Serializable {
    private String brand;
    private String commodity;
    private String currency;
    /**
     * The price is a boxed Double, so it can be null when no price is set, while x and y are
     * primitives that read as 0 until assigned.
     */
    private Double price;
    private String url;
    private double x;
    private double y;
    private String direction;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
