/*
 * Declares an empty model class with no fields or methods.
 */
package com.garlelia.model;

public class DataItem {
}
