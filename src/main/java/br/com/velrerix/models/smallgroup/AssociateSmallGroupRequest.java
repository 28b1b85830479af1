/*
 * Request body linking a user to a small group; Gson writes the two strings under basic_user and
 * small_group, and the constructor takes the user first.
 */
package br.com.velrerix.models.smallgroup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssociateSmallGroupRequest implements Serializable
{
	public String getSmallGroup()
	{
		return smallGroup;
	}

	public String getUser()
	{
		return user;
	}

	@SerializedName("small_group")
	private String smallGroup;
	@SerializedName("basic_user")
	private String user;

	public AssociateSmallGroupRequest(String user, String smallGroup)
	{
		this.user = user;
		this.smallGroup = smallGroup;
	}
}
