/*
 * Read-only tag view of name, user count and image. TagVO supplies the image from its logo.
 */
package com.garlelia.vo;

public interface ITagInfo {
    String getTag();
    int getUser_count();
    String getImage();
}
