/*
 * Holds one country's id, full name, two codes and a count. It also supplies the table name,
 * column names and CREATE TABLE statement used to store countries in SQL. Gson fills the fields
 * from JSON.
 */
package com.quadara.android.old.model;

import com.google.gson.annotations.SerializedName;

public class Country {

  public static final String TABLE_NAME = "country";

  public static final String COUNTRY_ID_COL = "country_id";
  public static final String COUNTRY_NAME_COL = "country_name";
  public static final String CODE_2_COL = "alfa_code_2";
  public static final String CODE_3_COL = "alfa_code_3";

  /**
   * The table has four columns; count has no column, so this schema does not store it.
   */
  public static final String CREATE_QUERY = "CREATE TABLE " + TABLE_NAME + " (" +
      COUNTRY_ID_COL + " INTEGER, " +
      COUNTRY_NAME_COL + " VARCHAR, " +
      CODE_2_COL + " VARCHAR, " +
      CODE_3_COL + " VARCHAR);";

  private int countryId;
  private String full;
  /**
   * Gson maps the JSON key "short" onto shortName because short is a Java keyword and cannot be a
   * field name.
   */
  @SerializedName("short")
  private String shortName;
  private String iso;
  private int count;

  /**
   * The parameters start with iso and end with countryId, which does not match the column order in
   * CREATE_QUERY; count starts at 0.
   */
  public Country(String iso, String shortName, String full, int countryId) {
    this.iso = iso;
    this.shortName = shortName;
    this.full = full;
    this.countryId = countryId;
  }

  public int getCountryId() {
    return countryId;
  }

  public void setCountryId(int countryId) {
    this.countryId = countryId;
  }

  /**
   * Getter names differ from field names: the country name is full, alfa code 3 is shortName, and
   * alfa code 2 is iso.
   */
  public String getCountryName() {
    return full;
  }

  public void setCountryName(String full) {
    this.full = full;
  }

  public String getAlfaCode3() {
    return shortName;
  }

  public void setAlfaCode3(String shortName) {
    this.shortName = shortName;
  }

  public String getAlfaCode2() {
    return iso;
  }

  public void setAlfaCode2(String iso) {
    this.iso = iso;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
