/*
 * Public-field holder pairing a photo's name, content type and file string.
 */
package br.com.velrerix.models;

public class Photo {

	public String file;
	public String content_type;
	public String name;

	public Photo(String name, String contentType, String file) {
		this.name = name;
		this.content_type = contentType;
		this.file = file;
	}
}
