/*
 * Record of a tag with its logo, uid, posttime, use_count and lmodify values.
 */
package com.garlelia.vo;

public class PreferenceVO {
    /**
     * All fields are public, so code can read and write them directly without the setters. The
     * getters add no logic.
     */
    public long lmodify;
    public String logo;
    public long posttime;
    public String tag;
    public long uid;
    public int use_count;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public long getLmodify() {
        return lmodify;
    }

    public void setLmodify(long lmodify) {
        this.lmodify = lmodify;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from their declaration order. A null string
        // prints as null inside the quotes, for example PreferenceVO{tag='x', logo='null', uid=1,
        // posttime=0, use_count=0, lmodify=0}.
        return "PreferenceVO{" +
                "tag='" + tag + '\'' +
                ", logo='" + logo + '\'' +
                ", uid=" + uid +
                ", posttime=" + posttime +
                ", use_count=" + use_count +
                ", lmodify=" + lmodify +
                '}';
    }
}
