/*
 * Fixes BaseVOInfo's payload type to String, so getData returns a string.
 */
package com.garlelia.info;

public class BooleanStringDataVOInfo extends BaseVOInfo<String> {
}
