/*
 * A serializable record of one comment: string ids for the comment and its share, a long uid and
 * posttime, the text, and an embedded SimpleUserVO, all with plain getters and setters.
 */
package com.garlelia.vo;

import java.io.Serializable;

public class CommentVO implements Serializable {
    private String comment_id;
    private String share_id;
    private long uid;
    private long posttime;
    private String content;
    /**
     * Java serialization writes this object as well, so SimpleUserVO must be Serializable whenever
     * user is not null.
     */
    private SimpleUserVO user;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SimpleUserVO getUser() {
        return user;
    }

    public void setUser(SimpleUserVO user) {
        this.user = user;
    }
}
