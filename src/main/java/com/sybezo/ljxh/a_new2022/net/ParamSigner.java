/*
 * Builds signed request data. sign(Map) copies the parameters into a JSON body and adds a "sign"
 * entry computed by signature. sign(String) appends a digest to a single value. Both paths end in
 * md5, which hashes the text's UTF-8 bytes and renders the digest as lowercase hex.
 */
package com.sybezo.ljxh.a_new2022.net;

import com.lordatix.lib_net.json.JsonRequestBodies;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * 请求参数签名。
 * 参数表：按 key 排序，拼成 k1=v1&k2=v2 后取 MD5（小写十六进制）作为 "sign"，与参数一起以 JSON 请求体发送。
 * 单个值：签成 "值|MD5(值)"。
 */
public class ParamSigner {

    public static RequestBody sign(Map<String, String> params) {
        // Copying leaves the caller's map unchanged. If the map already holds "sign", signature
        // hashes that value with the rest and the put then replaces it.
        Map<String, Object> body = new HashMap<>(params);
        body.put("sign", signature(params));
        return JsonRequestBodies.toJsonRequestBody(body);
    }

    public static String sign(String value) {
        return value + "|" + md5(value == null ? "" : value);
    }

    static String signature(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by natural String order, so {b=2, a=1} becomes "a=1&b=2" whatever
        // the input map's order. A null value adds an empty string, as in "a=".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask turns each signed byte into 0 to 255, so %02x always gives exactly two
                // digits. A 16-byte MD5 digest therefore yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
