/*
 * Holds a country's int id, its name and a mobile_prefix string, and is Serializable, so it can be
 * written out inside the lists of SelectCountryEntity.
 */
package com.pelmevex.app268747.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable {
    /**
     * Fixed so that already serialized instances still read back; changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8692216192482210353L;
    private int id;
    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
