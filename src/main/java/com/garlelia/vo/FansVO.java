/*
 * Declares no members of its own, so it carries exactly SimpleUserVO's user fields and accessors.
 */
package com.garlelia.vo;

public class FansVO extends SimpleUserVO {
}
