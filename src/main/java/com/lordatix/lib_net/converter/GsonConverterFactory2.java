package com.lordatix.lib_net.converter;

import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses GSON to
 * convert objects to and from JSON.
 * <p>
 * Because Gson is so flexible in the types it supports, this converter assumes that it can handle
 * all types. If you are mixing JSON serialization with something else (such as protocol buffers),
 * you must {@linkplain Retrofit.Builder#addConverterFactory(Converter.Factory) add this instance}
 * last to allow the other converters a chance to see their types.
 */

public class GsonConverterFactory2 extends Converter.Factory {
    /**
     * Create an instance using a default {@link com.google.gson.Gson} instance for conversion. Encoding to JSON
     * and decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory2 create() {
        // Falls back to a Gson built with library defaults, so no custom type adapters or naming
        // policies apply.
        return create(new com.google.gson.Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.

    public static GsonConverterFactory2 create(com.google.gson.Gson gson) {
        // Fails at construction rather than on the first request, when the null would surface far
        // from its cause.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory2(gson);
    }

    private final com.google.gson.Gson gson;

    private GsonConverterFactory2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Asks Gson for an adapter for any type, so this factory never declines; later-registered
        // factories are never consulted.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
    ) {
        // The adapter is resolved once per method type when Retrofit builds the call, and reused
        // for every request.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
