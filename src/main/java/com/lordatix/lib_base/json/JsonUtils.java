/*
 * Wraps fastjson parsing and serialisation so that any exception is printed and turned into a null
 * result instead of reaching the caller.
 */
package com.lordatix.lib_base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {

  public static <T> T fromJson(String json, Class<T> clazz) {
    T t = null;
    try {
      // Null and empty input both go to fastjson as null text, so an empty string is never parsed
      // as JSON.
      if (json == null || json.equals("")) {
        t = JSON.parseObject(null, clazz);
      } else {
        t = JSON.parseObject(json, clazz);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A null return can mean either no input or a failed parse; callers cannot tell which.
    return t;
  }

  /**
   * Accepts a reflective Type, so generic targets such as a parameterised List can be parsed,
   * which a Class cannot express.
   */
  public static <T> T fromJson(String json, Type type) {
    T result = null;
    try {
      result = JSON.parseObject(json, type, new Feature[] {
          Feature.AutoCloseSource
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static <T> T fromJson(String json, TypeReference<T> type) {
    T result = null;
    try {
      result = JSON.parseObject(json, type, Feature.AutoCloseSource);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
    List<T> list = null;
    try {
      list = JSON.parseArray(json, clazz);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return list;
  }

  public static String toJson(Object object) {
    String json = null;
    try {
      json = JSON.toJSONString(object);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }

  public static String toJsonWithNulls(Object object) {
    String json = null;
    try {
      // WriteMapNullValue writes null fields as explicit nulls, where toJson leaves those fields
      // out.
      json = JSONObject.toJSONString(object, SerializerFeature.WriteMapNullValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }
}
