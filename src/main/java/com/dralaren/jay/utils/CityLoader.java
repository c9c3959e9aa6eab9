/*
 * Lazily created singleton that queries the city table through ORMLite. Provinces are the rows at
 * province level. Cities and districts are found by parent_code plus level, so a lookup chain runs
 * from a province code to its cities and from a city code to its areas. Results are ordered by
 * pk_id. The DAO is fetched from DBHelper on every query, so release can close the database
 * between uses.
 */
package com.dralaren.jay.utils;

import com.dralaren.jay.entity.CityInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * 从城市数据库 (t_city_code) 读省、市、区
 */
public class CityLoader {

    private static CityLoader instance;

    public static synchronized CityLoader getInstance() {
        if (instance == null) {
            instance = new CityLoader();
        }
        return instance;
    }

    private Dao<CityInfo, Integer> getDao() throws SQLException {
        return DBHelper.getDao(CityInfo.class);
    }

    public List<CityInfo> getProvinces() throws SQLException {
        return getDao().queryBuilder().orderBy("pk_id", true)
                .where().eq("level", new SelectArg(CityInfo.LEVEL_PROVINCE)).query();
    }

    /**
     * 省下的市
     */
    public List<CityInfo> getCities(String provinceCode) throws SQLException {
        return getChildren(provinceCode, CityInfo.LEVEL_CITY);
    }

    /**
     * 市下的区
     */
    public List<CityInfo> getAreas(String cityCode) throws SQLException {
        return getChildren(cityCode, CityInfo.LEVEL_DISTRICT);
    }

    private List<CityInfo> getChildren(String parentCode, int level) throws SQLException {
        // SelectArg binds values as query parameters, so codes are never inserted into the SQL
        // text.
        return getDao().queryBuilder().orderBy("pk_id", true)
                .where().eq("parent_code", new SelectArg(parentCode))
                .and().eq("level", new SelectArg(level)).query();
    }

    /**
     * 按编码和级别 (1 省, 2 市, 3 区) 找; 没有时为 null
     */
    public CityInfo findCity(String code, int level) throws SQLException {
        if (code == null) {
            return null;
        }
        // There is no ordering here. If several rows share a code and level, the database decides
        // which one comes first.
        return getDao().queryBuilder()
                .where().eq("code", new SelectArg(code))
                .and().eq("level", new SelectArg(level)).queryForFirst();
    }

    /**
     * 释放数据库, 下次查询时重新打开
     */
    public void release() {
        DBHelper.close();
    }
}
