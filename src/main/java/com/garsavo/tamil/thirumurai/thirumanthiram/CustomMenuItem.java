package com.garsavo.tamil.thirumurai.thirumanthiram;

/**
 * One entry of a CustomMenu: its id, its caption and the drawable shown above the caption.
 */
public class CustomMenuItem {

	private int id;
	private String caption;
	private int imageResourceId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getImageResourceId() {
		return imageResourceId;
	}

	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}

}
