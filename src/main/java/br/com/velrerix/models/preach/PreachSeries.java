/*
 * Describes an entry of a sermon listing that is either a real series or, when the JSON flag
 * is_abstract is true, a single sermon in series form. getPreach turns that single-sermon case
 * into a Preach, passing the has_video, has_audio and has_text values as its video, audio and text
 * fields, while a real series yields null. Like Preach, it is equal and hashed by id alone.
 */
package br.com.velrerix.models.preach;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PreachSeries implements Serializable
{
	public String getAudio()
	{
		return audio;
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

	/**
	 * Returns null for a real series, so callers must check isARealSeries or handle null; total is
	 * not carried over. The arguments follow Preach's constructor order (id, video, audio,
	 * streamUrl, ...), which differs from this class's own constructor order.
	 */
	public Preach getPreach()
	{
		if(isARealSeries())
		{
			return null;
		}

		return new Preach(id, video, audio, streamUrl, text, title, author, image, description, canShare);
	}

	public String getStreamUrl()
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

	public Integer getTotal()
	{
		return total;
	}

	public String getVideo()
	{
		return video;
	}

	/**
	 * Inverts is_abstract, so an entry whose JSON lacks that flag leaves the boolean false and
	 * reads as a real series.
	 */
	public boolean isARealSeries()
	{
		return !isAbstract;
	}

	private String author;
	@SerializedName("can_share")
	private boolean canShare;
	private String description;
	private Long id;
	private String image;
	@SerializedName("is_abstract")
	private boolean isAbstract;
	@SerializedName("has_audio")
	private String audio;
	@SerializedName("has_text")
	private String text;
	private String title;
	@SerializedName("total_preaches")
	private Integer total;
	@SerializedName("has_video")
	private String video;
	@SerializedName("stream_url")
	private String streamUrl;

	public PreachSeries()
	{
	}

	public PreachSeries(Long id, String title, String image, String author, String description, String audio, String text, String video, String streamUrl, boolean canShare, boolean isAbstract)
	{
		this.id = id;
		this.title = title;
		this.image = image;
		this.author = author;
		this.description = description;
		this.isAbstract = isAbstract;
		this.audio = audio;
		this.text = text;
		this.video = video;
		this.streamUrl = streamUrl;
		this.canShare = canShare;
	}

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

		PreachSeries that = (PreachSeries) o;

		return Objects.equals(id, that.id);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id);
	}
}
