/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.garlelia.model;

public class Complaint {
}
