/*
 * Object encoder that casts its context to ObjectEncoderContext and passes both the context and
 * the value to JsonDataEncoderBuilder.b.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        JsonDataEncoderBuilder.b(value, (ObjectEncoderContext) context);
    }
}
