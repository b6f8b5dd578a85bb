/*
 * Read-only view of a user's uid, nickname, avatar and sign.
 */
package com.garlelia.vo;

public interface IUserInfo {
    long getUid();

    String getNickname();

    String getAvatar();

    String getSign();
}
