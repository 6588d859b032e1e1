/*
 * A mutable record for one access-control entry: identity and contact fields, an image path, card
 * number, password, feature data, a door number, student fields and a creation time. The
 * constructor fills every field except aclId, which stays 0 until setAclId is called. Equality and
 * hashing cover all thirteen fields, aclId included, so two entries with the same data but
 * different ids are never equal.
 */
package com.cytadex.database.acldb.entity;

import java.util.Objects;

public class AclEntity {

    /**
     * Not set by the constructor; it is still 0 on a fresh object, and two fresh objects built
     * from the same arguments compare equal until their ids differ.
     */
    private long aclId;

    private String personId;

    private String userName;

    private String idNo;

    private String imagePath;

    private String tel;

    private String icCard;

    private String password;

    private String featureData;

    private int door;

    private String studentId;

    private String studentCode;

    private long createTime;

    /**
     * Takes the twelve data fields in declaration order and leaves aclId at its default of 0.
     */
    public AclEntity(String personId, String userName, String idNo, String imagePath, String tel, String icCard,
                     String password, String featureData, int door, String studentId, String studentCode,
                     long createTime) {
        this.personId = personId;
        this.userName = userName;
        this.idNo = idNo;
        this.imagePath = imagePath;
        this.tel = tel;
        this.icCard = icCard;
        this.password = password;
        this.featureData = featureData;
        this.door = door;
        this.studentId = studentId;
        this.studentCode = studentCode;
        this.createTime = createTime;
    }

    public long getAclId() {
        return aclId;
    }

    public void setAclId(long aclId) {
        this.aclId = aclId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIcCard() {
        return icCard;
    }

    public void setIcCard(String icCard) {
        this.icCard = icCard;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFeatureData() {
        return featureData;
    }

    public void setFeatureData(String featureData) {
        this.featureData = featureData;
    }

    public int getDoor() {
        return door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() instead of using instanceof means an AclEntity never equals an
        // instance of a subclass such as AclTempEntity, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        AclEntity that = (AclEntity) o;
        // The primitive fields are compared first with ==, and the string fields go through
        // Objects.equals, so two null values count as equal.
        return aclId == that.aclId &&
                door == that.door &&
                createTime == that.createTime &&
                Objects.equals(personId, that.personId) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(idNo, that.idNo) &&
                Objects.equals(imagePath, that.imagePath) &&
                Objects.equals(tel, that.tel) &&
                Objects.equals(icCard, that.icCard) &&
                Objects.equals(password, that.password) &&
                Objects.equals(featureData, that.featureData) &&
                Objects.equals(studentId, that.studentId) &&
                Objects.equals(studentCode, that.studentCode);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, keeping the two consistent. Because every field
        // has a setter, calling one on an object already stored in a hash-based set or used as a
        // map key changes its hash and leaves it in the wrong bucket.
        return Objects.hash(aclId, personId, userName, idNo, imagePath, tel, icCard, password, featureData, door, studentId, studentCode, createTime);
    }

}
