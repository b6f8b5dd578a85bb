/*
 * Exposes one public long, UserId, which callers read and write directly; there are no accessors.
 */
package com.garlelia.vo;

public class UserRecommendVO {
    public long UserId;
}
