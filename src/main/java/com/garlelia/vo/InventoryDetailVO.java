/*
 * Holds one share's detail page: its id, title, text, image and post time, the author as a
 * ShareUserVO, a good count, and the viewer's good and favorited flags. It also holds lists of
 * tags, comments, users and TreasureVO items. Accessors only read or write fields. image, tag_list
 * and treasure_list have getters but no setters here.
 */
package com.garlelia.vo;

import java.util.List;

public class InventoryDetailVO {
    private String share_id;
    private String title;
    private String content;
    private String image;
    /**
     * posttime is a long with no unit stated in this class, and it reads 0 when unset.
     */
    private long posttime;
    /**
     * The author is a ShareUserVO, whose follow and fans flags are primitives and read false when
     * unset.
     */
    private ShareUserVO user;
    private int good_count;
    private boolean good;
    private boolean favorited;
    private List<String> tag_list;
    /**
     * Each list getter returns the stored reference, which is null until set. Changing the
     * returned list changes this object's data.
     */
    private List<CommentVO> comment_list;
    private List<SimpleUserVO> good_user_list;
    private List<TreasureVO> treasure_list;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public ShareUserVO getUser() {
        return user;
    }

    public void setUser(ShareUserVO user) {
        this.user = user;
    }

    public int getGood_count() {
        return good_count;
    }

    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public boolean isGood() {
        return good;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public List<CommentVO> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentVO> comment_list) {
        this.comment_list = comment_list;
    }

    public List<SimpleUserVO> getGood_user_list() {
        return good_user_list;
    }

    public void setGood_user_list(List<SimpleUserVO> good_user_list) {
        this.good_user_list = good_user_list;
    }

    public List<TreasureVO> getTreasure_list() {
        return treasure_list;
    }
}
