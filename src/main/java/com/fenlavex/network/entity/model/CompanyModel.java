/*
 * Describes one company as plain string fields: identity, registration, size, addresses, contact
 * channels, description and products. Every value, including flags such as isOEM, counts, capital
 * and dates, is a string, so checks compare text rather than booleans or numbers.
 */
package com.fenlavex.network.entity.model;

public class CompanyModel {
    public String id;
    public String version;
    public String memberType;
    public String companyType;
    public String fullCompanyName;
    public String originalWebsite;
    public String companyName;
    public String companyField;
    public String mainMarket;
    public String companyManagingModel;
    public String searchTime;
    public String companyEstablishedTime;
    /**
     * Capital, employee count and acreage are strings, so parse them before comparing, since "9"
     * sorts after "10" as text.
     */
    public String registeredCapital;
    public String companyEmployeeAmount;
    public String companySalesroom;
    public String legalPerson;
    public String isOEM;
    public String systemCertification;
    public String industrialCommercialRegistrationInfo;
    public String resourceWebsite;
    public String companyProvince;
    public String companyCity;
    public String companyRegistrationAddress;
    public String companyAddress;
    public String postCode;
    public String companyContacts;
    public String companyContactsGender;
    public String companyMobile;
    public String companyContactsPosition;
    public String companyTelephone;
    public String companyQQ;
    public String companyWebsite;
    public String companyEmail;
    public String companyFax;
    public String companySkype;
    public String companyDesc;
    public String companyProducts;
    public String researchAmount;
    public String companyAcreage;

    public String companyId;
    /**
     * 创建时间
     */
    public String createTime;
}
