/*
 * Holds one static icon slot; nothing here assigns it.
 */
package app.support2;

public abstract class IconHolder {
    public static n3.f_2 icon;
}
