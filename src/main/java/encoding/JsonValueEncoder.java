/*
 * Value encoder that chooses one of two JsonDataEncoderBuilder calls by a type code fixed at
 * construction. It casts the value and the context to the types that call needs, and a value of
 * the wrong class throws ClassCastException.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {

    /** 0 encodes strings, any other value encodes booleans. */
    public final int type;

    public JsonValueEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            case 0:
                // A non-String value fails this cast; null passes the cast unchanged.
                JsonDataEncoderBuilder.c((String) value, (ValueEncoderContext) context);
                return;
            default:
                // Every type other than 0, negative values included, ends up here and needs a
                // Boolean value.
                JsonDataEncoderBuilder.a((Boolean) value, (ValueEncoderContext) context);
                return;
        }
    }
}
