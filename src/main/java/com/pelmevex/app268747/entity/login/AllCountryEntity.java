/*
 * Pairs a letter string with one CountryDetailEntity, so a flat list of these can carry a letter
 * beside each country; both fields start null.
 */
package com.pelmevex.app268747.entity.login;

public class AllCountryEntity {
    private String letter;
    private CountryDetailEntity countryEntity;

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
