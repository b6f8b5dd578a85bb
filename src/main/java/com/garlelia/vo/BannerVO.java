/*
 * Holds an image string and a url string; only url has a setter, so image can only be read.
 */
package com.garlelia.vo;

public class BannerVO {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
