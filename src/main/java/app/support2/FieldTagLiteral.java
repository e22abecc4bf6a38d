package app.support2;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;
import java.lang.annotation.Annotation;

/**
 * An instance of the FieldTag annotation made in code, as the encoders' field descriptors carry it:
 * the given tag number with the default field kind.
 */
public final class FieldTagLiteral implements FieldTag {
    private final int tagNumber;

    public FieldTagLiteral(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }

    @Override
    public IntEncoding fieldKind() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public int tagNumber() {
        return tagNumber;
    }
}
