package app.support2;

public @interface FieldTag {
    FieldKind fieldKind() default FieldKind.DEFAULT;

    /**
     * This has no default, so every use of the tag must give it.
     */
    int tagNumber();
}
