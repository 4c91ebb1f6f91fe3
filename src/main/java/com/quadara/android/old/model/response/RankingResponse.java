/*
 * Carries a ranking list with its date, an int start, a selected country, a withCountry flag and
 * the list of countries. All fields are private, and their setters store each value as given with
 * no checks. The date or any list may therefore be null, and start stays 0 until set.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.Country;
import com.quadara.android.old.model.Ranking;

import java.util.Date;
import java.util.List;

public class RankingResponse {

    private Date date;
    private List<Ranking> list;
    private String country;
    private List<Country> countries;
    private boolean withCountry;
    private int start;


    public List<Country> getCountries() {
        return countries;
    }

    public String getCountry() {
        return country;
    }

    public Date getDate() {
        return date;
    }

    public List<Ranking> getList() {
        return list;
    }

    public int getStart() {
        return start;
    }

    public boolean isWithCountry() {
        return withCountry;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setList(List<Ranking> list) {
        this.list = list;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setWithCountry(boolean withCountry) {
        this.withCountry = withCountry;
    }
}
