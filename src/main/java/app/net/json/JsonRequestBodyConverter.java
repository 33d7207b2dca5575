/*
 * Serializes a value into a JSON request body: the given Gson type adapter writes it through a
 * JsonWriter made by the Gson instance into an in-memory okio Buffer as UTF-8 text. The buffered
 * bytes are then wrapped in a RequestBody labelled with the JSON media type.
 */
package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
  private static final Charset UTF8 = Charset.forName("UTF-8");
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
    // before that could miss characters still held in the writer.
    jsonWriter.close();
    return RequestBody.create(mediaType, buffer.readByteString());
  }
}
