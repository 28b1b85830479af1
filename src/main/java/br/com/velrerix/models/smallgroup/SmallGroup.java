/*
 * A small group record that Gson reads from JSON and that Android can pass between components as
 * Serializable or as a Parcelable. The parcel form carries id, name, description and resource URI,
 * and CREATOR rebuilds it through the protected Parcel constructor.
 */
package br.com.velrerix.models.smallgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmallGroup implements Serializable, Parcelable
{
	public String getDescription()
	{
		return description;
	}

	public Long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getResourceUri()
	{
		return resourceUri;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeValue allows a null id; this write order must match the reads in the Parcel
		// constructor, or fields come back shifted.
		dest.writeValue(this.id);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeString(this.resourceUri);
	}

	private Long id;
	private String name;
	private String description;
	@SerializedName("resource_uri")
	private String resourceUri;

	public SmallGroup()
	{
	}

	/**
	 * Leaves id null, which writeValue and readValue carry through a parcel.
	 */
	public SmallGroup(String name, String description, String resourceUri)
	{
		this.name = name;
		this.description = description;
		this.resourceUri = resourceUri;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	protected SmallGroup(Parcel in)
	{
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.description = in.readString();
		this.resourceUri = in.readString();
	}

	public static final Parcelable.Creator<SmallGroup> CREATOR = new Parcelable.Creator<SmallGroup>()
	{
		@Override
		public SmallGroup createFromParcel(Parcel source)
		{
			return new SmallGroup(source);
		}

		@Override
		public SmallGroup[] newArray(int size)
		{
			return new SmallGroup[size];
		}
	};
}
