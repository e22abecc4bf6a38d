/*
 * Holds a named accent color as a hex string and turns it into a color value; equality, hashing
 * and text form all come from the name and hex pair.
 */
package app.ui3;

import app.chat.AppHelpers;
import h3.ColorFactory;
import y.StringBuilderStarter;

public final class Accent {
	public final String name;
	public final String hex;

	public Accent(String str, String str2) {
		this.name = str;
		this.hex = str2;
	}

	/**
	 * AppHelpers.parseHexColor parses the hex; when it yields null the fixed fallback int is used
	 * instead, so a malformed hex still gives a color.
	 */
	public final long color() {
		Integer iParseHexColor = AppHelpers.parseHexColor(this.hex);
		return ColorFactory.c(iParseHexColor != null ? iParseHexColor.intValue() : -16729964);
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Accent)) {
			return false;
		}
		Accent accent = (Accent) obj;
		return this.name.equals(accent.name) && this.hex.equals(accent.hex);
	}

	public final int hashCode() {
		return this.hex.hashCode() + (this.name.hashCode() * 31);
	}

	public final String toString() {
		return StringBuilderStarter.f("Acento(nombre=", this.name, ", hex=", this.hex, ")");
	}
}
