/*
 * Binds BaseVOInfo's type parameter to a plain String.
 */
package com.garlelia.info;

public class StringVOInfo extends BaseVOInfo<String> {
}
