/*
 * Serializes a request value to JSON with the Gson adapter chosen by the factory, then wraps the
 * UTF-8 bytes as an OkHttp request body. The value is written into an in-memory buffer, so the
 * whole body exists before the request is sent.
 */
package com.lordatix.lib_net.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final com.google.gson.Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this step would give partial or empty JSON.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable byte string, and the body carries
        // MEDIA_TYPE as its content type.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
