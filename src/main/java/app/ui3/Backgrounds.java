/*
 * Lists the eight preset Combination entries, each with a key, a display label, two optional hex
 * strings and an optional fifth string.
 */
package app.ui3;

import java.util.List;

import app.support2.ListUtils;

public abstract class Backgrounds {

	/**
	 * "toro" passes null for all three optional values; "noche_rosa" is the only entry with a
	 * fifth value, "negro".
	 */
	public static final List<Combination> PRESETS = ListUtils.i(new Combination("toro", "Toro clásico", null, null, null), new Combination("seleccion", "Selección", "#FCD116", "#003893", null), new Combination("cafe", "Café", "#C8A27A", "#6F4E37", null), new Combination("noche_rosa", "Noche rosa", "#F472B6", "#9D174D", "negro"), new Combination("mar", "Mar", "#06B6D4", "#0E7490", null), new Combination("atardecer", "Atardecer", "#F97316", "#9A3412", null), new Combination("bosque", "Bosque", "#22C55E", "#14532D", null), new Combination("lavanda", "Lavanda", "#A78BFA", "#5B21B6", null));

	/**
	 * Returns the same list object on every call, typed as a raw List.
	 */
	public static List getPresets() {
		return PRESETS;
	}
}
