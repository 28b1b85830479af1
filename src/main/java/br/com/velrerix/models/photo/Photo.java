package br.com.velrerix.models.photo;

public class Photo {

	public String file;
	public String content_type;
	public String name;
}
