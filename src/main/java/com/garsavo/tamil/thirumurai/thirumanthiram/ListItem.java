package com.garsavo.tamil.thirumurai.thirumanthiram;

/**
 * One row of a category list: its id in the database and the name shown.
 */
public class ListItem {

	int id;
	String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
