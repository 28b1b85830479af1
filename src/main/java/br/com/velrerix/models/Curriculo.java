/*
 * Holds a job seeker's résumé that setJSONParameters fills from a JSONObject. When an owner is
 * present, it is decoded separately with Gson into a BasicUserPerson. getGetValues builds the
 * search query from the JobsActivity given as the constructor's Context, casting it on each
 * access. Group membership works as nested levels read from group_level.
 */
package br.com.velrerix.models;

import android.content.Context;
import android.os.Parcel;

import br.com.velrerix.presentation.business.JobsActivity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Curriculo extends Entity {
	private String experience;
	private String graduation;  
	private String additionalInfo;  
	private String available;
	private String interestedPosition;
	private String profile;
	private String resource;
	private String wagePretension;
	private Context con;
	private Integer id;
	private String CurriculoPage;
	private String desiredArea;
	private String grupo;
	private String nome;
    private BasicUserPerson owner;

    /**
     * Levels nest because each check uses >=. For example, level 3 makes all three checks true,
     * and level 0 makes none true.
     */
    private static final int GROUP_LEVEL_SAME_GROUP = 1;
    private static final int GROUP_LEVEL_SAME_SUBGROUP = 2;
    private static final int GROUP_LEVEL_SAME_TERTIARY_CROUP = 3;

    private int groupLevel;

	  
	/**
	 * getGetValues casts con to JobsActivity, so it throws ClassCastException for any other
	 * Context.
	 */
	public Curriculo(Context con) {
		this.con = con;
	}
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	
	public String getAvailable() {
		return available;
	}
	
	public String getCurriculoPage() {
		return CurriculoPage;
	}

	public String getDesiredArea() {
		return desiredArea;
	}

	public String getExperience() {
		return experience;
	}
	
	public String[] getGetParams() {
		// Eight names pair by position with getGetValues. The last one, my_group, is always sent
		// as "on".
		String[] getParams = {"q","group", "page", "lat", "lon", "distance", "location","my_group"};
		return getParams;	
	}
	
	public String[] getGetValues() {
		// Index 2 passes getCurriculoPage unchanged, so a null page stays null rather than
		// becoming the string "null".
		String[] getValues = {
				((JobsActivity)con).searchField.getText().toString(),
                ((JobsActivity)con).firstLoad?"1":"0",
         		getCurriculoPage(),
                 null,
                 null,
                 null,
                 null,
                 null,
		};
		// A city name takes precedence over coordinates, leaving indexes 3 to 5 null. Without a
		// city, latitude, longitude and the activity's distance are sent instead.
		if(((JobsActivity)con).cityName!=null) {
			getValues[6] = ((JobsActivity)con).cityName;
		} else {
			getValues[3] = String.valueOf(((JobsActivity)con).latitude);
			getValues[4] = String.valueOf(((JobsActivity)con).longitude);
			getValues[5] = String.valueOf(((JobsActivity)con).distance);
		}
		getValues[7] = "on";

		return getValues;
	}
	
	public String getGraduation() {
		return graduation;
	}
	
	public Integer getId() {
		return id;
	}
	
	public String getInterestedPosition() {
		return interestedPosition;
	}
	
	public String getNome() {
		return nome;
	}

    public BasicUserPerson getOwner() {
        return owner;
    }

	public String[] getPostHeadParams() {
		return null;
	}
	
	public String[] getPostHeadValues() {
		return null;
	}
	
	public String[] getPostParams() {
		return null;
	}

	public String[] getPostValues() {
		return null;
	}
	
	public String getProfile() {
		return profile;
	}
	
	public String[] getPutParams() {
		return null;
	}

	public String[] getPutValues() {
		return null;
	}

	public String getResource() {
		return resource;
	}
	
	public String getWagePretension() {
		return wagePretension;
	}

	public boolean hasGrupo() {
		// setGrupo must have run first, because grupo is dereferenced. Only the exact string
		// "true" gives true.
		return grupo.equals("true");
	}

    public boolean isSameGroup() {
        return groupLevel >= GROUP_LEVEL_SAME_GROUP;
    }

    public boolean isSameSubgroup() {
        return groupLevel >= GROUP_LEVEL_SAME_SUBGROUP;
    }

    public boolean isSameTertiaryGroup() {
        return groupLevel >= GROUP_LEVEL_SAME_TERTIARY_CROUP;
    }

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	public void setAvailable(String available) {
		this.available = available;
	}
	
	public void setCurriculoPage(String curriculoPage) {
		CurriculoPage = curriculoPage;
	}

	public void setDesiredArea(String desiredArea) {
		this.desiredArea = desiredArea;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}
	
	public void setGraduation(String graduation) {
		this.graduation = graduation;
	}
	
	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setInterestedPosition(String interestedPosition) {
		this.interestedPosition = interestedPosition;
	}
	
    @Override
    public void setJSONParameters(JSONObject obj) throws JSONException {
        // Any missing key throws JSONException partway through, and earlier fields stay assigned.
        setAdditionalInfo(obj.getString("additional_info"));
        setAvailable(obj.getString("available"));
        setDesiredArea(obj.getString("desired_area"));
        setExperience(obj.getString("experience"));
        setGraduation(obj.getString("graduation"));
        // The id comes as text, and a non-numeric value throws NumberFormatException.
        setId(Integer.valueOf(obj.getString("id")));
        setInterestedPosition(obj.getString("interested_position"));
        setProfile(obj.getString("profile"));
        setResource(obj.getString("resource_uri"));
        setWagePretension(obj.getString("wage_pretension"));
        setGrupo(obj.getString("is_same_group"));
        setNome(obj.getString("full_name"));
        // Defaults to 0 when absent, which makes every isSame* check false.
        groupLevel = obj.optInt("group_level", 0);

        // The owner is optional. getString renders a nested object as JSON text, which Gson then
        // parses into BasicUserPerson. Without the key, owner keeps its previous value.
        if (obj.has("owner")) {
            Gson gson = new Gson();
            this.owner = gson.fromJson(obj.getString("owner"), BasicUserPerson.class);
        }
    }

	public void setNome(String nome) {
		this.nome = nome;
	}
	
	public void setProfile(String profile) {
		this.profile = profile;
	}
	
	public void setResource(String resource) {
		this.resource = resource;
	}
	
	public void setWagePretension(String wagePretension) {
		this.wagePretension = wagePretension;
	}

	@Override
	public int compareTo(Entity b) {
		// Orders by ascending id. The cast throws ClassCastException when given another Entity
		// subtype.
		return this.getId() - ((Curriculo)b).getId();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
