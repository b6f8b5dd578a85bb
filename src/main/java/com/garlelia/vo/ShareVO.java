/*
 * Holds one share: ids, type, title, text, privilege, two timestamps, the author, three counters,
 * the viewer's four flags, and lists of images, pictures, users, comments, tags and treasures.
 * Because it is Serializable, its non-transient fields are written along with it when it is
 * serialised, including the nested ShareUserVO, SimpleUserVO, CommentVO, TreasureVO and Picture
 * objects. Accessors only read or write fields.
 */
package com.garlelia.vo;

import com.garlelia.model.Picture;

import java.io.Serializable;
import java.util.List;

public class ShareVO implements Serializable {
    /**
     * uid is kept apart from user, and nothing here keeps it equal to user's own uid.
     */
    private long uid;
    private String share_id;
    private String type;
    private String title;
    private String content;
    /**
     * privilege is a plain string with only a getter, so this class never assigns it.
     */
    private String privilege;
    /**
     * posttime and lmodify are longs that read 0 when unset. lmodify has a getter but no setter in
     * this class.
     */
    private long posttime;
    private long lmodify;
    private ShareUserVO user;
    private int good_count;
    private int comment_count;
    private int recommend_count;
    /**
     * good, favorited, follow and fans are primitive booleans, so an unset share reads false for
     * each.
     */
    private boolean good;
    private boolean favorited;
    private boolean follow;
    private boolean fans;
    /**
     * image_list holds strings while picture_list holds Picture objects. Both start null and have
     * getters only.
     */
    private List<String> image_list;
    private List<Picture> picture_list;
    private List<SimpleUserVO> good_user_list;
    private List<CommentVO> comment_list;
    private List<String> tag_list;
    private String tip;
    private String tag;
    /**
     * Holds TreasureVO items and reads null until assigned. getTreasurelist returns this same list
     * object.
     */
    private List<TreasureVO> treasurelist;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getPrivilege() {
        return privilege;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public long getLmodify() {
        return lmodify;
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

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    public boolean isGood() {
        return good;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    /**
     * Writes the same field as setGood, so either setter name changes the value isGood returns.
     */
    public void setIsGood(boolean good) {
        this.good = good;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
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

    public List<String> getImage_list() {
        return image_list;
    }

    public List<Picture> getPicture_list() {
        return picture_list;
    }

    public List<SimpleUserVO> getGood_user_list() {
        return good_user_list;
    }

    public void setGood_user_list(List<SimpleUserVO> good_user_list) {
        this.good_user_list = good_user_list;
    }

    /**
     * The list getters hand back the stored list, so appending to the result changes this share's
     * own comments.
     */
    public List<CommentVO> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentVO> comment_list) {
        this.comment_list = comment_list;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public String getTip() {
        return tip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<TreasureVO> getTreasurelist() {
        return treasurelist;
    }
}
