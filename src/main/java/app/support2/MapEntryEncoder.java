/*
 * An encoder selected by kind: kind 0 writes a Map.Entry's key and value as two fields, and any
 * other kind fails with b_2.
 */
package app.support2;

import gc.b_2;
import gc.d_2;
import gc.e_2;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements d_2 {
    public static final MapEntryEncoder fallback = new MapEntryEncoder(1);
    public static final MapEntryEncoder mapEntry = new MapEntryEncoder(0);
    /**
     * Mode of this instance: mapEntry uses 0, fallback uses 1, and only 0 encodes anything.
     */
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override // gc.d_2
    public final void a(Object value, Object target) throws IOException {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) value;
                e_2 objectEncoderContext = (e_2) target;
                // The key is written before the value, each under its own MapEntryFields
                // descriptor, through the target context's e method.
                objectEncoderContext.e(MapEntryFields.key, entry.getKey());
                objectEncoderContext.e(MapEntryFields.value, entry.getValue());
                return;
            default:
                // For a class without a canonical name, String.valueOf turns the null into the
                // text "null" in the message.
                throw new b_2("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
