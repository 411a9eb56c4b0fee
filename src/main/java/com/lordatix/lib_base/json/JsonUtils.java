package com.lordatix.lib_base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {

  /**
   * On any exception this returns null after printing the stack trace, so callers must check for
   * null. A null or empty string goes straight to the parser as null.
   */
  public static <T> T fromJson(String paramString, Class<T> clazz) {
    T t = null;
    try {
      if (paramString == null || paramString.equals("")) {
        t = JSON.parseObject(null, clazz);
      } else {
        t = JSON.parseObject(paramString, clazz);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }

  /**
   * This overload and the next enable AutoCloseSource. Like all methods here, they return null on
   * failure instead of throwing.
   */
  public static <T> T fromJson(String paramString, Type type) {
    T localBase = null;
    try {
      localBase = JSON.parseObject(paramString, type, new Feature[] {
          Feature.AutoCloseSource
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
    return localBase;
  }

  public static <T> T fromJson(String paramString, TypeReference<T> type) {
    T localBase = null;
    try {
      localBase = JSON.parseObject(paramString, type, Feature.AutoCloseSource);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return localBase;
  }

  /**
   * On a parse failure this returns null, not an empty list.
   */
  public static <T> List<T> fromJsonList(String paramString, Class<T> localClass) {
    List<T> localList = null;
    try {
      localList = JSON.parseArray(paramString, localClass);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return localList;
  }

  public static String toJson(Object paramClass) {
    String paramString = null;
    try {
      paramString = JSON.toJSONString(paramClass);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return paramString;
  }

  /**
   * Unlike toJson, this writes map entries whose value is null instead of leaving them out.
   */
  public static String toJsonWithNulls(Object paramClass) {
    String paramString = null;
    try {
      paramString = JSONObject.toJSONString(paramClass, SerializerFeature.WriteMapNullValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return paramString;
  }
}
