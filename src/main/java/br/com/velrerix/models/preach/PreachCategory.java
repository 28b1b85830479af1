/*
 * Preach category whose identity is its id alone. equals and hashCode ignore the title, so two
 * categories with the same id are equal, and so are two whose ids are both null.
 */
package br.com.velrerix.models.preach;

import java.io.Serializable;
import java.util.Objects;

public class PreachCategory implements Serializable
{
	private Long id;
	private String title;

	public PreachCategory()
	{
	}

	public PreachCategory(Long id, String title)
	{
		this.id = id;
		this.title = title;
	}

	public Long getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * A categoria "mais recentes" e montada localmente com id -1.
	 */
	public boolean isMostRecentCategory()
	{
		// The null check comes first because id == -1L unboxes id.
		return id != null && id == -1L;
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

		return Objects.equals(id, ((PreachCategory) o).id);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id);
	}
}
