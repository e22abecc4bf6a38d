/*
 * Annotation with a required tag number and an integer encoding kind that defaults to DEFAULT.
 */
package app.support2;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public @interface FieldTag {
    IntEncoding fieldKind() default IntEncoding.DEFAULT;

    int tagNumber();
}
