/*
 * Three gender constants; UserApi.register sends the name of the chosen one, such as "MALE".
 */
package com.garlelia.model;

public enum Gender {
    DEFAULT,
    MALE,
    FEMALE
}
