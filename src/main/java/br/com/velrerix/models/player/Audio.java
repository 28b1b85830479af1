/*
 * Track model holding id, title, author and source, streaming and local-disk URLs. Identity rests
 * on id alone, and a non-blank disk URL marks the track as stored locally.
 */
package br.com.velrerix.models.player;

import org.apache.commons.lang.StringUtils;

public class Audio {
	
	private Integer id;
	private String urlSource;
	private String urlStreaming;
	private String urlDisk;
	private String title;
	private String author;
	
	public Audio(Integer id, String title, String author, String urlSource, String urlStreaming) {
		this.id = id;
		this.title = title;
		this.author = author;
		this.urlSource = urlSource;
		this.urlStreaming = urlStreaming;
	}
	
	/**
	 * Equality uses only id, so two tracks with the same id but different URLs are equal, and two
	 * tracks with null ids are equal too.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Audio audio = (Audio) o;

		return id != null ? id.equals(audio.id) : audio.id == null;

	}

	public String getAuthor() {
		return author;
	}

	public Integer getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrlDisk() {
		return urlDisk;
	}

	public String getUrlSource() {
		return urlSource;
	}

	public String getUrlStreaming() {
		return urlStreaming;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	/**
	 * A null, empty or whitespace-only urlDisk all count as not on disk.
	 */
	public boolean isInDisk() {
		return StringUtils.isNotBlank(urlDisk);
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrlDisk(String urlDisk) {
		this.urlDisk = urlDisk;
	}
	
}
