/*
 * Holds name, promet and key as public string fields that the getters and setters also expose.
 */
package com.garlelia.model;

public class Privilege {
	public String name;
	public String promet;
	public String key;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPromet() {
		return promet;
	}
	public void setPromet(String promet) {
		this.promet = promet;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
}
