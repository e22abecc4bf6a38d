/*
 * Describes a named background as a top and a bottom color packed in longs, comparing the colors
 * through ColorValue.d and printing them through ColorValue.j.
 */
package app.ui3;

import app.actions.ExceptionsKt;
import ga.ComposeCache;
import h3.ColorValue;
import y.StringBuilderStarter;

public final class Background {
	public final String name;
	public final long top;
	public final long bottom;

	/**
	 * Arguments come in as top, name, bottom, which is not the field order, so callers must pass
	 * the name second.
	 */
	public Background(long j, String str, long j2) {
		this.name = str;
		this.top = j;
		this.bottom = j2;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Background)) {
			return false;
		}
		Background background = (Background) obj;
		return this.name.equals(background.name) && ColorValue.d(this.top, background.top) && ColorValue.d(this.bottom, background.bottom);
	}

	public final int hashCode() {
		// Combines the name hash times 31 with top through ComposeCache.e, then adds the hash of
		// bottom.
		return Long.hashCode(this.bottom) + ComposeCache.e(this.top, this.name.hashCode() * 31, 31);
	}

	public final String toString() {
		String strJ = ColorValue.j(this.top);
		String strJ2 = ColorValue.j(this.bottom);
		StringBuilder sbH = StringBuilderStarter.h("Fondo(nombre=", this.name, ", arriba=", strJ, ", abajo=");
		return ExceptionsKt.k(sbH, strJ2, ")");
	}
}
