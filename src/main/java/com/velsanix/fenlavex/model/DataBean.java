/*
 * Serializable company profile record whose fields are mostly strings covering names, contacts,
 * address, registration, market and size details. Only the established time, creation time and
 * search time are longs, active is a boolean, and version is an int. Numeric-looking facts such as
 * capital, acreage and employee amount are kept as text.
 */
package com.velsanix.fenlavex.model;

import java.io.Serializable;

public class DataBean implements Serializable {

    public String id;
    public String comany;
    public String companyId;
    public String fullCompanyName;
    public String companyName;
    public String companySkype;
    public String companyQQ;
    public String companyWebsite;
    public String originalWebsite;
    public String resourceWebsite;
    public String industrialCommercialRegistrationInfo;
    public String systemCertification;
    public String legalPerson;
    public String companyProvince;
    public String companyCity;
    public String postCode;
    public String companyProducts;
    public String companyAddress;
    public String companyType;
    /**
     * A primitive long, so it reads 0 rather than null when no value has been set.
     */
    public long companyEstablishedTime;
    public String companyAcreage;
    public String companyEmployeeAmount;
    public String companySalesroom;
    public String isOEM;
    public String mainMarket;
    public String companyField;
    public String companyRegistrationAddress;
    public String registeredCapital;
    public String memberType;
    public String researchAmount;
    public String companyTelephone;
    public String companyMobile;
    public String companyFax;
    public String companyEmail;
    public String companyContacts;
    public String companyManagingModel;
    public String companyContactsGender;
    public String companyDesc;
    public String companyContactsPosition;
    /**
     * Primitive flags default to false and 0 when absent, so they cannot show whether a value was
     * provided.
     */
    public boolean active;
    public int version;
    public long createTime;
    public long searchTime;

}
