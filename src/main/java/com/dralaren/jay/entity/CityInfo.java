/*
 * Maps rows of the ORMLite table t_city_code, keyed by pk_id, to region entries that carry a code,
 * a name, a parent code and a level. Each entry hands its name to the pickerview library as its
 * display text.
 */
package com.dralaren.jay.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_city_code")
public class CityInfo implements IPickerViewData {
  /**
   * These name the values 1, 2 and 3 for level, but setLevel and the column accept any int.
   */
  public static final int LEVEL_PROVINCE = 1;
  public static final int LEVEL_CITY = 2;
  public static final int LEVEL_DISTRICT = 3;

  @DatabaseField(columnName = "pk_id", id = true) private int cityId;
  @DatabaseField(columnName = "code") private String code;
  @DatabaseField(columnName = "name") private String name;
  @DatabaseField(columnName = "parent_code") private String parentCode;
  @DatabaseField(columnName = "level") private int level;

  public int getCityId() {
    return cityId;
  }

  public void setCityId(int cityId) {
    this.cityId = cityId;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getParentCode() {
    return parentCode;
  }

  public void setParentCode(String parentCode) {
    this.parentCode = parentCode;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  /**
   * Returns name unchanged, so a row loaded without a name gives the picker null.
   */
  @Override public String getPickerViewText() {
    return name;
  }
}
