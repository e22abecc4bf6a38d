// Stand-in for a minified name: androidx.compose.material3.DatePickerState under the name
// app.sticker.DatePickerState (the interface k2.j3_2 / app.sticker.j3_2 under another name; the
// delegating holder standin.m3.DatePickerStateRef is one, so k2.j3_2.of gives one).
package app.sticker;

public interface DatePickerState extends k2.j3_2 {
}
