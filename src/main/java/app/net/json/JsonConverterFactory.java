/*
 * Plugs Gson into Retrofit in both directions, with one Gson instance behind every converter this
 * factory makes. Each converter is built around the TypeAdapter that Gson finds for the declared
 * parameter or return type. Reply bodies are read as a character stream, and the body is closed
 * once it has been read.
 */
package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands JsonRequestBodyConverter to Retrofit for request bodies and reads replies with Gson.
 */
public final class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Private, so instances come only through create().
     */
    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for the converter, and is not looked
        // up again for each reply.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            try {
                return adapter.read(gson.newJsonReader(value.charStream()));
            } finally {
                // Closing in finally releases the body even when read throws on malformed JSON.
                value.close();
            }
        };
    }
}
