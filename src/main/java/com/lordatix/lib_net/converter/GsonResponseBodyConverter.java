/*
 * Reads a response body as text and checks its code through a BaseResult parse. Then it either
 * throws ApiException or decodes the same text into the target type with the adapter. The body
 * stream can be consumed only once, so the text is kept and the second parse works from bytes
 * re-created from that string. The body is closed on both the error path and the success path.
 */
package com.lordatix.lib_net.converter;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.exception.ApiError;
import com.lordatix.lib_net.exception.ApiException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes and buffers the entire body; the kept text is what both parses read.
        String response = value.string();
        /**
         * 首先判断服务器返回的code值, code==0/1表示API功能正确，可进行相应的数据解析
         * 否则就直接抛出异常
         */
        //首先将信息转换成实体类
        BaseResult result = gson.fromJson(response, BaseResult.class);
        // Only codes 0 and 1 continue. For example, code 2 or -1 closes the body and throws
        // ApiException carrying the parsed result and that code. Gson returns null for an empty
        // text, so an empty body fails here with a NullPointerException.
        if (result.getCode() == 0||result.getCode()==1) {
            //继续任务
        } else {
            value.close();
            //其它全部当作服务器异常
            throw new ApiException(result, result.getCode(), ApiError.ERROR_OTHER);
        }
        MediaType contentType = value.contentType();
        // A Content-Type such as "application/json; charset=GBK" selects GBK. A missing header or
        // a header without a charset parameter falls back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        // Encoded with the same charset the reader decodes with, so non-ASCII text survives.
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            // Runs even when adapter.read throws, so the body is released on malformed JSON too.
            value.close();
        }
    }
}
