/*
 * Immutable value type holding four double measurements of a captured image, with field-by-field
 * equality, matching hashing and a Spanish-labelled toString.
 */
package app.actions3;

public final class ImageMetrics {
	public final double brightness;
	public final double reflection;
	public final double sharpness;
	public final double movement;

	public ImageMetrics(double brightness, double reflection, double sharpness, double movement) {
		this.brightness = brightness;
		this.reflection = reflection;
		this.sharpness = sharpness;
		this.movement = movement;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ImageMetrics)) return false;
		ImageMetrics o = (ImageMetrics) other;
		// Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
		// which keeps equals consistent with Double.hashCode.
		if (Double.compare(this.brightness, o.brightness) != 0) return false;
		if (Double.compare(this.reflection, o.reflection) != 0) return false;
		if (Double.compare(this.sharpness, o.sharpness) != 0) return false;
		if (Double.compare(this.movement, o.movement) != 0) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the usual multiply-by-31 combination, so instances that are equal under equals
		// always produce equal hashes.
		int result = Double.hashCode(this.brightness);
		result = result * 31 + Double.hashCode(this.reflection);
		result = result * 31 + Double.hashCode(this.sharpness);
		result = result * 31 + Double.hashCode(this.movement);
		return result;
	}

	@Override
	public final String toString() {
		// The labels are Spanish and do not match the field names.
		return "Medida(brillo=" + this.brightness + ", reflejo=" + this.reflection + ", nitidez=" + this.sharpness + ", movimiento=" + this.movement + ")";
	}
}
