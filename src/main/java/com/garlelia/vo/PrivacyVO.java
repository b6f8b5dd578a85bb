/*
 * Profile details in which skill, business, locus and hometown are single strings, while shop,
 * work and edu are lists of strings. UserEditApi sends each of these as one string field, so list
 * values must be turned into text before sending. The getters return the stored lists themselves,
 * so changes made through them show in this object.
 */
package com.garlelia.vo;

import java.util.List;

public class PrivacyVO {
    private String skill;
    private String business;
    private String locus;
    private String hometown;
    private List<String> shop;
    private List<String> work;
    private List<String> edu;
    public String getSkill() {
        return skill;
    }

    public String getBusiness() {
        return business;
    }

    public String getLocus() {
        return locus;
    }

    public String getHometown() {
        return hometown;
    }

    public List<String> getShop() {
        return shop;
    }

    public List<String> getWork() {
        return work;
    }

    public List<String> getEdu() {
        return edu;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setShop(List<String> shop) {
        this.shop = shop;
    }

    public void setWork(List<String> work) {
        this.work = work;
    }

    public void setEdu(List<String> edu) {
        this.edu = edu;
    }
}
