package com.garlelia.vo;

import java.util.List;

/**
 * Holds one user's profile page as plain fields: identity and display strings, two relation flags,
 * several counters, a list of RecommendVO items and three string lists. Each accessor reads or
 * writes its field directly, with no checks and no copying. Some fields, such as cover, age,
 * share_count, share_list, shop, work and edu, have only getters in this class, so its own methods
 * never assign them. Unset ints read as 0, booleans as false, and strings and lists as null.
 */
public class HomepageVO {
    private long uid;
    private String nickname;
    private String avatar;
    private String sign;
    private String cover;
    private int age;
    private String gender;
    /**
     * follow and fans are separate primitive flags, so a profile that never had them set reports
     * both as false rather than as unknown.
     */
    private boolean follow;
    private boolean fans;
    /**
     * The counters are plain ints starting at 0. Nothing here keeps them non-negative or in step
     * with the lists, for example share_count with share_list.
     */
    private int fans_count;
    private int follow_count;
    private int good_count;
    private int share_count;
    private int collect_count;
    private int topic_count;
    /**
     * Holds RecommendVO entries. It is null until assigned, since no setter exists here.
     */
    private List<RecommendVO> share_list;
    private String skill;
    private String business;
    private String locus;
    private String hometown;
    /**
     * shop, work and edu are lists of plain strings, and each is null until assigned.
     */
    private List<String> shop;
    private List<String> work;
    private List<String> edu;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCover() {
        return cover;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getGood_count() {
        return good_count;
    }

    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this
     * profile's list too.
     */
    public List<RecommendVO> getShare_list() {
        return share_list;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getLocus() {
        return locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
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
}
