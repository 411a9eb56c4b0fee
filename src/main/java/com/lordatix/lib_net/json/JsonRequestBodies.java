/*
 * Serializes a map to a JSON object string with fastjson and wraps it as an OkHttp body labelled
 * application/json in UTF-8.
 */
package com.lordatix.lib_net.json;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBodies {
    /**
     * 构建JSONObject请求参数Body
     */
    public static RequestBody toJsonRequestBody(Map<String,Object> bodyMap) {

        String json = JSON.toJSONString(bodyMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(mediaType, json);
    }
}
