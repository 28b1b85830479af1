/*
 * Body with a single flag, which Gson writes under the was_read key.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WasRead implements Serializable {

	@SerializedName("was_read")
	private boolean wasRead;

	public void setWasRead(boolean wasRead) {
		this.wasRead = wasRead;
	}
}
