/*
 * Holds one sermon record that Gson fills from JSON, with snake_case keys bound through
 * SerializedName for the share flag and the audio, stream and video URLs. Instances are compared
 * and hashed by id alone, so two records with the same id count as one in sets and maps even when
 * their other fields differ. PreachSeries builds one through the full constructor when its entry
 * is not a real series.
 */
package br.com.velrerix.models.preach;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Preach implements Serializable
{
	/**
	 * Equality rests only on id, so two instances with null ids are equal; getClass rather than
	 * instanceof keeps subclasses from matching.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}

		if(o == null || getClass() != o.getClass())
		{
			return false;
		}

		Preach preach = (Preach) o;

		return Objects.equals(id, preach.id);
	}

	public String getAuthor()
	{
		return author;
	}

	public String getDescription()
	{
		return description;
	}

	public Long getId()
	{
		return id;
	}

	public String getImage()
	{
		return image;
	}

	public String getStreamingUrl()
	{
		return streamUrl;
	}

	public String getText()
	{
		return text;
	}

	public String getTitle()
	{
		return title;
	}

	public String getUrlAudio()
	{
		return urlAudio;
	}

	public String getUrlVideo()
	{
		return urlVideo;
	}

	/**
	 * Hashes only the id so it stays consistent with equals; a null id still hashes without error.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(id);
	}

	public boolean isCanShare()
	{
		return canShare;
	}

	private String author;
	@SerializedName("can_share")
	private boolean canShare;
	private String description;
	private Long id;
	private String image;
	private String text;
	private String title;
    @SerializedName("url_audio")
	private String urlAudio;
    @SerializedName("stream_url")
	private String streamUrl;
    @SerializedName("url_video")
	private String urlVideo;

	public Preach()
	{
	}

	public Preach(Long id, String urlVideo, String urlAudio, String streamUrl, String text, String title, String author, String image, String description, boolean canShare)
	{

		this.id = id;
		this.urlVideo = urlVideo;
		this.urlAudio = urlAudio;
		this.streamUrl = streamUrl;
		this.text = text;
		this.title = title;
		this.author = author;
		this.image = image;
		this.description = description;
		this.canShare = canShare;
	}
}
