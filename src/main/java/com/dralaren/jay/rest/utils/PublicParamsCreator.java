/*
 * Supplies a map of request parameters through createParams; implementations decide its keys and
 * values.
 */
package com.dralaren.jay.rest.utils;

import java.util.Map;

public interface PublicParamsCreator {

    Map<String,Object> createParams();
}
