/*
 * Adds no fields or behaviour to AclEntity and passes all twelve constructor arguments through,
 * but because equals compares runtime classes, its instances never equal plain AclEntity ones.
 */
package com.cytadex.database.acldb.entity;

public class AclTempEntity extends AclEntity{

    public AclTempEntity(String personId, String userName, String idNo, String imagePath, String tel, String icCard,
                         String password, String featureData, int door, String studentId, String studentCode,
                         long createTime) {
        super(personId, userName, idNo, imagePath, tel, icCard, password, featureData, door, studentId,
                studentCode, createTime);
    }
}
