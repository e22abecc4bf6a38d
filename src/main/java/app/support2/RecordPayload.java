/*
 * Holds a header, two strings and four arrays, and writes them to a Parcel as numbered fields
 * inside one enclosing section. CREATOR supplies the reading side.
 */
package app.support2;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordPayload extends xa.a_2 {
    public final sc_2 header;
    public final String title;
    public final String subtitle;
    public final tc_2[] items;
    public final qc_2[] links;
    public final String[] tags;
    public final lc_2[] extras;

    public RecordPayload(sc_2 header, String title, String subtitle, tc_2[] items, qc_2[] links, String[] tags, lc_2[] extras) {
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.links = links;
        this.tags = tags;
        this.extras = extras;
    }

    public static final Parcelable.Creator<RecordPayload> CREATOR = new kc_2(4);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // l8_2.i opens a section and returns its start, which the final l8_2.j uses to close it;
        // every field must be written in between.
        int objectStart = l8_2.i(parcel, 20293);
        l8_2.e(parcel, 1, this.header, flags);
        l8_2.f(parcel, 2, this.title);
        l8_2.f(parcel, 3, this.subtitle);
        l8_2.g(parcel, 4, this.items, flags);
        l8_2.g(parcel, 5, this.links, flags);
        String[] stringArr = this.tags;
        // A null tags array writes nothing for field 6, so the field is simply absent.
        if (stringArr != null) {
            int tagsStart = l8_2.i(parcel, 6);
            parcel.writeStringArray(stringArr);
            l8_2.j(parcel, tagsStart);
        }
        l8_2.g(parcel, 7, this.extras, flags);
        l8_2.j(parcel, objectStart);
    }
}
