/*
 * Maps font family keys to FontSource values and memoizes each answer per key in a shared HashMap.
 * BASIC_STYLES and WRITING_STYLES hold (key, label) pairs. resolveFont turns a key into a font,
 * loading system typefaces for "casual" and "condensada" and using fixed FontSource constants for
 * the other known keys. familyFor and options expose the same data under other names.
 */
package app.ui3;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.collections.CollectionUtils;
import ic.TypefaceHandle;
import app.support2.ListUtils;
import n4.FontFallback;
import n4.FontSource;
import n4.TypefaceFont;
import kotlin.Result.Failure;
import kotlin.Pair;

public abstract class FontFamilies {

	/**
	 * The first string of each pair is the key resolveFont matches; the second is display text.
	 */
	public static final List BASIC_STYLES = ListUtils.i(new Pair("predeterminada", "GalbeLia"), new Pair("clasica", "Clásica"), new Pair("condensada", "Condensada"), new Pair("casual", "Casual"));

	public static final ArrayList WRITING_STYLES;

	public static final HashMap CACHE;

	static {
		// Adds the "mano" and "maquina" pairs to the basic ones through CollectionUtils.I.
		WRITING_STYLES = CollectionUtils.I(BASIC_STYLES, ListUtils.i(new Pair("mano", "A mano"), new Pair("maquina", "Máquina")));
		// Filled only by resolveFont, one entry per distinct key, including keys that resolve to
		// the default.
		CACHE = new HashMap();
	}

	/**
	 * Calls Typeface.create by family name with style 0 (normal); any throwable is caught, wrapped
	 * as a Failure and returned as null, so each caller chooses its own fallback.
	 */
	public static FontSource loadSystemTypeface(String name) {
		Object result;
		try {
			Typeface typeface = Typeface.create(name, 0);
			result = new TypefaceFont(new TypefaceHandle(29, typeface));
		} catch (Throwable e) {
			result = new Failure(e);
		}

		return (FontSource) (result instanceof Failure ? null : result);
	}

	public static FontSource resolveFont(String family) {
		// null and "" share the key "", which causes no clash because both end at
		// FontSource.DEFAULT.
		String key = family != null ? family : "";

		// Check if font is already cached
		Object cachedFont = CACHE.get(key);
		if (cachedFont != null) {
			return (FontSource) cachedFont;
		}

		// Resolve font based on family name
		FontFallback fallback = FontSource.FALLBACK;
		FontSource font;

		if (family == null) {
			font = FontSource.DEFAULT;
		} else {
			// A case is picked by hashCode and then confirmed with equals, since another string
			// could share the hash; a string with no match goes to DEFAULT.
			switch (family.hashCode()) {
				case -1367558293:
					if (family.equals("casual")) {
						font = loadSystemTypeface("casual");
						// A failed system load falls back to FontSource.FALLBACK, and that
						// fallback is cached like any result, so the load is not retried for this
						// key.
						if (font == null) {
							font = fallback;
						}
					} else {
						font = FontSource.DEFAULT;
					}
					break;
				case -1050632938:
					if (family.equals("condensada")) {
						font = loadSystemTypeface("sans-serif-condensed");
						if (font == null) {
							font = fallback;
						}
					} else {
						font = FontSource.DEFAULT;
					}
					break;
				case 853611084:
					if (family.equals("clasica")) {
						font = FontSource.CLASSIC;
					} else {
						font = FontSource.DEFAULT;
					}
					break;
				case 3343957:
					if (family.equals("mano")) {
						font = FontSource.HANDWRITTEN;
					} else {
						font = FontSource.DEFAULT;
					}
					break;
				case 838628900:
					if (family.equals("maquina")) {
						font = FontSource.MACHINE;
					} else {
						font = FontSource.DEFAULT;
					}
					break;
				default:
					font = FontSource.DEFAULT;
					break;
			}
		}

		CACHE.put(key, font);
		return font;
	}

	public static ArrayList getWritingStyles() {
		return WRITING_STYLES;
	}

	/** BASIC_STYLES as (key, label) pairs, under the name the settings screen lists them by. */
	@SuppressWarnings("unchecked")
	public static final List<Pair<String, String>> options = BASIC_STYLES;

	/** The Compose font family of resolveFont, under the name the theme and settings read it by. */
	public static androidx.compose.ui.text.font.FontFamily familyFor(String family) {
		// Goes through resolveFont, so it reads from and fills the same cache.
		return resolveFont(family).real;
	}
}
