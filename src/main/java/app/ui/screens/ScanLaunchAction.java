/*
 * Hands a request to launcher.g, chosen by kind, and returns wf.y_2.a after the switch. Kinds 0, 1
 * and 5 send qe.t_2 options limited to QR codes, each with its own prompt and with beep and
 * orientation lock both off. Kinds 2 to 4, and any kind above 9, send the value from
 * n8_2.a(c_2.a). Kinds 6 to 8 send a MIME array for images or PDF, and kind 9 sends one that
 * accepts every type.
 */
package app.ui.screens;

import java.util.Arrays;

import k.i_2;
import app.support2.n8_2;
import l.c_2;
import qe.t_2;

public final class ScanLaunchAction implements jg.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final h.i_2 launcher;

    public ScanLaunchAction(h.i_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() { switch (kind) { case 0: {
        t_2 options = new t_2();
        // Only QR codes are listed. Each options.a call takes the value first and the key second.
        options.b = Arrays.asList("QR_CODE");
        options.a("Apunte al codigo QR de GalbeLia", "PROMPT_MESSAGE");
        Boolean bool = Boolean.FALSE;
        options.a(bool, "BEEP_ENABLED");
        options.a(bool, "SCAN_ORIENTATION_LOCKED");
        launcher.g(options);
        break; }
    case 1: {
        t_2 options = new t_2();
        options.b = Arrays.asList("QR_CODE");
        options.a("Apunte al codigo QR de cobro", "PROMPT_MESSAGE");
        Boolean bool = Boolean.FALSE;
        options.a(bool, "BEEP_ENABLED");
        options.a(bool, "SCAN_ORIENTATION_LOCKED");
        launcher.g(options);
        break; }
    case 2: {
        // Kinds 2, 3, 4 and the default branch all build this same request.
        i_2 options = n8_2.a(c_2.a);
        launcher.g(options);
        break; }
    case 3: {
        i_2 options = n8_2.a(c_2.a);
        launcher.g(options);
        break; }
    case 4: {
        i_2 options = n8_2.a(c_2.a);
        launcher.g(options);
        break; }
    case 5: {
        t_2 options = new t_2();
        options.b = Arrays.asList("QR_CODE");
        options.a("Apunte al carné de GalbeLia", "PROMPT_MESSAGE");
        Boolean bool = Boolean.FALSE;
        options.a(bool, "BEEP_ENABLED");
        options.a(bool, "SCAN_ORIENTATION_LOCKED");
        launcher.g(options);
        break; }
    case 6: {
        // Kinds 6, 7 and 8 share this filter of any image type plus PDF.
        String[] mimeTypes = {"image/*", "application/pdf"};
        launcher.g(mimeTypes);
        break; }
    case 7: {
        String[] mimeTypes = {"image/*", "application/pdf"};
        launcher.g(mimeTypes);
        break; }
    case 8: {
        String[] mimeTypes = {"image/*", "application/pdf"};
        launcher.g(mimeTypes);
        break; }
    case 9: {
        // The wildcard lets the picker accept a file of any type.
        String[] mimeTypes = {"*/*"};
        launcher.g(mimeTypes);
        break; }
    default: {
        i_2 options = n8_2.a(c_2.a);
        launcher.g(options);
        break; } }
    return wf.y_2.a; }
}
