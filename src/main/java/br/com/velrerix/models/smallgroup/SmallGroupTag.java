/*
 * A small group tag carrying a name, description, approval Status and an optional membership id.
 * Two tags are equal when both id and resourceUri match, with null matching null, and hashCode
 * mixes the same two fields, so name, status and membership id never affect set or map lookups.
 * setId changes that identity, so a tag held in a hash-based collection should not be re-keyed.
 */
package br.com.velrerix.models.smallgroup;

import java.io.Serializable;

public class SmallGroupTag implements Serializable
{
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

		SmallGroupTag that = (SmallGroupTag) o;

		if(id != null ? !id.equals(that.id) : that.id != null)
		{
			return false;
		}

		return resourceUri != null ? resourceUri.equals(that.resourceUri) : that.resourceUri == null;

	}

	public String getDescription()
	{
		return description;
	}

	public Long getId()
	{
		return id;
	}

	public Long getMembershipId()
	{
		return membershipId;
	}

	public String getName()
	{
		return name;
	}

	public String getResourceUri()
	{
		return resourceUri;
	}

	public Status getStatus()
	{
		return status;
	}

	@Override
	public int hashCode()
	{
		int result = id != null ? id.hashCode() : 0;
		// Mixes the two hashes with a 31 multiplier; for example id 2 with a null URI gives 31 × 2
		// + 0 = 62.
		result = 31 * result + (resourceUri != null ? resourceUri.hashCode() : 0);

		return result;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	private Long id;
	private Long membershipId;
	private String name;
	private String description;
	private String resourceUri;
	/**
	 * Both constructors overwrite this UNKNOWN default with whatever status is passed, including
	 * null.
	 */
	private Status status = Status.UNKNOWN;

	public SmallGroupTag(Long id, String name, String description, Status status, String resourceUri)
	{
		this(id, name, description, status, resourceUri, null);
	}

	public SmallGroupTag(Long id, String name, String description, Status status, String resourceUri, Long membershipId)
	{
		this.id = id;
		this.name = name;
		this.description = description;
		this.status = status;
		this.resourceUri = resourceUri;
		this.membershipId = membershipId;
	}

	public enum Status
	{
		APPROVED, PENDING, UNKNOWN
	}
}
