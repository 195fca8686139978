/*
 * A data holder for one song, made of an integer id and three string fields, each with a getter
 * and setter pair and no checks or logic.
 */
package com.garsavo.tamil.thirumurai.thirumanthiram;

public class Song {

	int song_id;
	String song_asc;
	String song_def;
	String song_eng;

	public int getSong_id() {
		return song_id;
	}

	public void setSong_id(int song_id) {
		this.song_id = song_id;
	}

	public String getSong_asc() {
		return song_asc;
	}

	public void setSong_asc(String song_asc) {
		this.song_asc = song_asc;
	}

	public String getSong_def() {
		return song_def;
	}

	public void setSong_def(String song_def) {
		this.song_def = song_def;
	}

	public String getSong_eng() {
		return song_eng;
	}

	public void setSong_eng(String song_eng) {
		this.song_eng = song_eng;
	}

}
