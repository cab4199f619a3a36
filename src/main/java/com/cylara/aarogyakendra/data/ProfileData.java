/*
 * Process-wide store for one profile, reached through getInstance: personal details, contact
 * numbers, subcenter, district and block, user id and photo bytes. Every caller that goes through
 * getInstance reads and writes the same object, so a setter call in one place is seen everywhere
 * else. The class has an implicit public constructor, so new ProfileData() still creates separate
 * objects, and getInstance never returns those.
 */
package com.cylara.aarogyakendra.data;

public class ProfileData {
    /**
     * Created lazily by getInstance and never cleared in this class, so stored values last until
     * they are overwritten.
     */
    private static ProfileData instance;
    private String scUniqueId;
    private String fullName;
    private String gender;
    private String dob;
    private String doj;
    /**
     * education is an int, so it starts at 0 until it is set, while the String fields start null.
     */
    private int education;
    private String mobileNo;
    private String secondaryMobileNo;
    private String address;
    private String email;
    private String subcenterId;
    private String districtName;
    private String blockName;
    private String userId;
    /**
     * photo keeps the array reference passed to setPhoto, and getPhoto returns that same array, so
     * a change made to the array through either side shows in the stored photo.
     */
    private byte[] photo;

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static ProfileData getInstance() {
        if (instance == null) {
            instance = new ProfileData();
        }
        return instance;
    }

    public String getScUniqueId() {
        return scUniqueId;
    }

    public void setScUniqueId(String scUniqueId) {
        this.scUniqueId = scUniqueId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSecondaryMobileNo() {
        return secondaryMobileNo;
    }

    public void setSecondaryMobileNo(String secondaryMobileNo) {
        this.secondaryMobileNo = secondaryMobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}
