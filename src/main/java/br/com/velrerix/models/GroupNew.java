/*
 * Holds a read-only group description mapped by Gson: id, name and resource URI. For each of
 * subgroup, regional and tertiary group, it has a flag saying whether that level exists and a
 * label for it.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupNew implements Serializable {

    private Integer id;
    private String name;

    @SerializedName("resource_uri")
    private String resourceUri;

    /**
     * Labels come from snake_case keys through SerializedName. A label is meaningful alongside its
     * matching has_* flag.
     */
    @SerializedName("label_subgroup")
    private String labelSubgroup;
    @SerializedName("label_regional")
    private String labelRegional;
    @SerializedName("label_tertiary_group")
    private String labelTertiaryGroup;

    /**
     * These are primitive booleans, so a has_* key missing from the JSON leaves the flag false.
     */
    @SerializedName("has_subgroup")
    private boolean hasSubgroup;
    @SerializedName("has_regional")
    private boolean hasRegional;
    @SerializedName("has_tertiary_group")
    private boolean hasTertiaryGroup;

    public Integer getId() {
        return id;
    }

    public String getLabelRegional() {
        return labelRegional;
    }

    public String getLabelSubgroup() {
        return labelSubgroup;
    }

    public String getLabelTertiaryGroup() {
        return labelTertiaryGroup;
    }

    public String getName() {
        return name;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public boolean isHasRegional() {
        return hasRegional;
    }

    public boolean isHasSubgroup() {
        return hasSubgroup;
    }

    public boolean isHasTertiaryGroup() {
        return hasTertiaryGroup;
    }


}
