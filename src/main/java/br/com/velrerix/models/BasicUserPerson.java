/*
 * Holds a person's profile as mapped by Gson: each @SerializedName binds a snake_case JSON key,
 * and the other fields bind by their own names. Role checks compare userType with fixed strings.
 * The class is Serializable, so the profile, including its nested Location, SubGroup,
 * TertiaryGroup and User objects, can be passed along as one value, which Java allows only if
 * those nested types are serializable too.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class BasicUserPerson implements Serializable {
    /**
     * These are the userType values the role checks match; any other value, or null, makes all
     * four checks false.
     */
    private static final String USER_TYPE_ADMIN = "administrator";
    private static final String USER_TYPE_TEAM_MEMBER = "velrerix_team_member";
    private static final String USER_TYPE_LOCAL_ADMIN = "velrerix_team_admin";
    private static final String USER_TYPE_REGION_ADMIN = "velrerix_region";

    @SerializedName("user_type")
    private String userType;
    private String gender;
    private String baptism;
    private String wedding;

    private Location location;
    private String birthday;
    private String cpf;
    @SerializedName("subgroup")
    private SubGroup subgroup;
    @SerializedName("tertiarygroup")
    private TertiaryGroup tertiaryGroup;
    private Long id;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("is_cell_leader")
    private boolean isCellLeader;
    @SerializedName("onesignal_id")
    private String oneSignalId;
    @SerializedName("mobile_phone")
    private String mobilePhone;
    private String phone;
    private String photo;
    @SerializedName("resource_uri")
    private String resourceUri;
    private User user;

    public String getBaptism() {
        return baptism;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCpf() {
        return cpf;
    }

    /**
     * Trims surrounding whitespace at read time; commons-lang returns null for a null name.
     */
    public String getFullName() {
        return StringUtils.trim(fullName);
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOneSignalId() {
        return oneSignalId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public SubGroup getSubgroup() {
        return subgroup;
    }

    public TertiaryGroup getTertiaryGroup() {
        return tertiaryGroup;
    }

    public User getUser() {
        return user;
    }

    public String getUserType() {
        return userType;
    }

    public String getWedding() {
        return wedding;
    }

    /**
     * The constant is the receiver of equals, so a null userType yields false rather than
     * throwing.
     */
    public boolean isAdmin() {
        return BasicUserPerson.USER_TYPE_ADMIN.equals(this.userType);
    }

    public boolean isCellLeader() {
        return isCellLeader;
    }

    public boolean isLocalAdmin() {
        return BasicUserPerson.USER_TYPE_LOCAL_ADMIN.equals(this.userType);
    }

    /**
     * True for administrator, local admin and region admin, but not for a team member.
     */
    public boolean isOneOfAdmin() {
        return isAdmin() || isLocalAdmin() || isRegionAdmin();
    }

    public boolean isRegionAdmin() {
        return BasicUserPerson.USER_TYPE_REGION_ADMIN.equals(this.userType);
    }

    public boolean isTeamMember() {
        return BasicUserPerson.USER_TYPE_TEAM_MEMBER.equals(this.userType);
    }

    /**
     * cpf is the only field with a setter here; the rest can only be filled through
     * deserialization or reflection.
     */
    public void setCpf(String cpf) {
        this.cpf = cpf;
    }
}
