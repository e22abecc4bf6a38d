/*
 * Provides the fixed list of 36 named accent colors the app offers, each an Accent built from a
 * display name and a "#RRGGBB" hex string.
 */
package app.ui3;

import java.util.List;

import app.support2.ListUtils;

public abstract class AccentPalette {

	/**
	 * "Toro" comes first and "Tricolor" last. Every name is distinct, so no two entries are equal
	 * under Accent's name-and-hex equality. Hex strings are only parsed when Accent.color() is
	 * called, so a bad one here would show up then as the fallback color.
	 */
	public static final List<Accent> ACCENTS = ListUtils.i(new Accent("Toro", "#00B894"), new Accent("Esmeralda", "#10B981"), new Accent("Menta", "#2EE59D"), new Accent("Bosque", "#2E7D32"), new Accent("Lima", "#9BE15D"), new Accent("Oliva", "#6B8E23"), new Accent("Cielo", "#38BDF8"), new Accent("Azul", "#3B82F6"), new Accent("Rey", "#2563EB"), new Accent("Marino", "#1E3A8A"), new Accent("Turquesa", "#14B8A6"), new Accent("Cian", "#06B6D4"), new Accent("Lavanda", "#A78BFA"), new Accent("Púrpura", "#8B5CF6"), new Accent("Uva", "#6D28D9"), new Accent("Orquídea", "#C026D3"), new Accent("Rosa", "#EC4899"), new Accent("Chicle", "#F472B6"), new Accent("Fucsia", "#D946EF"), new Accent("Coral", "#FB7185"), new Accent("Rojo", "#EF4444"), new Accent("Vino", "#9F1239"), new Accent("Mandarina", "#F97316"), new Accent("Naranja", "#FB923C"), new Accent("Ámbar", "#F59E0B"), new Accent("Amarillo", "#FACC15"), new Accent("Oro", "#EAB308"), new Accent("Mostaza", "#CA8A04"), new Accent("Café", "#8D6E63"), new Accent("Canela", "#B45309"), new Accent("Arena", "#D6B98C"), new Accent("Grafito", "#64748B"), new Accent("Plata", "#94A3B8"), new Accent("Blanco", "#E5E7EB"), new Accent("Selección", "#FCD116"), new Accent("Tricolor", "#003893"));
}
