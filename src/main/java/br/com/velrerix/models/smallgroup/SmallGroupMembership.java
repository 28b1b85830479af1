/*
 * Records a membership in a small group with its approval flag, and its setters let callers change
 * it after loading. It travels between Android components as a Parcelable that nests its
 * SmallGroup, written with writeParcelable and read back with SmallGroup's class loader. The
 * three-argument constructor leaves resourceUri null.
 */
package br.com.velrerix.models.smallgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmallGroupMembership implements Serializable, Parcelable
{
	public Long getId()
	{
		return id;
	}

	public String getResourceUri()
	{
		return resourceUri;
	}

	public SmallGroup getSmallGroup()
	{
		return smallGroup;
	}

	public boolean isApproved()
	{
		return approved;
	}

	public void setApproved(boolean approved)
	{
		this.approved = approved;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setResourceUri(String resourceUri)
	{
		this.resourceUri = resourceUri;
	}

	public void setSmallGroup(SmallGroup smallGroup)
	{
		this.smallGroup = smallGroup;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(this.id);
		// The boolean goes out as one byte, 1 for approved and 0 otherwise, and any nonzero byte
		// reads back as true.
		dest.writeByte(this.approved ? (byte) 1 : (byte) 0);
		dest.writeString(this.resourceUri);
		// A null group is written and read back as null; the order id, approved, resourceUri,
		// smallGroup must match the Parcel constructor below.
		dest.writeParcelable(this.smallGroup, flags);
	}

	private Long id;
	private boolean approved;
	@SerializedName("resource_uri")
	private String resourceUri;
	@SerializedName("small_group")
	private SmallGroup smallGroup;

	public SmallGroupMembership()
	{
	}

	public SmallGroupMembership(Long id, boolean approved, SmallGroup smallGroup)
	{
		this.id = id;
		this.approved = approved;
		this.smallGroup = smallGroup;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	protected SmallGroupMembership(Parcel in)
	{
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.approved = in.readByte() != 0;
		this.resourceUri = in.readString();
		this.smallGroup = in.readParcelable(SmallGroup.class.getClassLoader());
	}

	public static final Parcelable.Creator<SmallGroupMembership> CREATOR = new Parcelable.Creator<SmallGroupMembership>()
	{
		@Override
		public SmallGroupMembership createFromParcel(Parcel source)
		{
			return new SmallGroupMembership(source);
		}

		@Override
		public SmallGroupMembership[] newArray(int size)
		{
			return new SmallGroupMembership[size];
		}
	};
}
