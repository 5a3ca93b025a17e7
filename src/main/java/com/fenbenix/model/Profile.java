package com.fenbenix.model;

import java.io.Serializable;

/**
 * Profile made only of string fields. Each getter returns null until its setter runs, and nothing
 * is trimmed or checked.
 */
public class Profile implements Serializable {

    private String address;
    private String city;
    private String email;
    private String name;
    private String phone;
    private String remark;
    /**
     * Kept as a String, so leading zeros in a zip code survive.
     */
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
