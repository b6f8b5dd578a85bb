/*
 * Pairs an image url with its list of ImageTag entries, and is serializable; setTags keeps the
 * caller's list reference, and tags stays null until it is set.
 */
package com.garlelia.model;

import java.io.Serializable;
import java.util.List;

public class Picture implements Serializable {
    private String url;
    private List<ImageTag> tags;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ImageTag> getTags() {
        return tags;
    }

    public void setTags(List<ImageTag> tags) {
        this.tags = tags;
    }
}
