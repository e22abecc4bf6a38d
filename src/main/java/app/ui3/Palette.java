/*
 * Immutable color set for the screens: twenty-one color longs and the two flags oscuro and negro,
 * plus alias fields that copy them under further names. The full constructor assigns every field
 * and fills each alias group from one parameter. The shorter constructor derives sobreVerde,
 * enlaceMio, acentoMio, sobreAcentoMio and negro before delegating to it. equals, hashCode and
 * toString walk the primary fields in one shared order, from verde to negro, so comparison,
 * hashing and printing stay in step. Apart from the first hash step, colors are compared, hashed
 * and rendered through h3.q_2 and ga.c_2 calls rather than plain long operations.
 */
package app.ui3;

/**
 * Every field is final and there are no setters, so changing a color means building a new Palette.
 */
public final class Palette {

    /**
     * Besides its ten aliases, verde is reused by the short constructor as acentoMio when oscuro
     * is false.
     */
    public final long verde;
    /**
     * The short constructor reuses this value as enlaceMio when oscuro is false.
     */
    public final long verdeClaro;
    /**
     * verdeOscuro has no alias; callers can read it only under this name.
     */
    public final long verdeOscuro;
    public final long verdeFondo;
    public final long purpura;
    public final long fondo;
    public final long superficie;
    public final long superficieVariante;
    /**
     * tarjeta has no alias either; card, cardColor and cardBackground hold superficie, not this
     * value.
     */
    public final long tarjeta;
    public final long texto;
    public final long textoSecundario;
    public final long textoTerciario;
    public final long error;
    public final long aviso;
    public final long burbujaMia;
    public final long burbujaOtro;
    public final long divisor;
    /**
     * In the short constructor this flag picks, for each of sobreVerde, enlaceMio, acentoMio and
     * sobreAcentoMio, between an h3.h0_2.d result and the value used when the flag is false.
     */
    public final boolean oscuro;
    public final long sobreVerde;
    public final long enlaceMio;
    public final long acentoMio;
    /**
     * acentoMio and sobreAcentoMio have no aliases, so they are read only under these names.
     */
    public final long sobreAcentoMio;
    /**
     * The full constructor takes negro as given; the short one computes it from its defaults mask.
     */
    public final boolean negro;

    // The same values under the other names the screens read them by. Each alias is set from one
    // field above in the full constructor; equals, hashCode and toString cover only the 23 above.
    /** verde under other names. */
    public final long a, accent, acento, primary, primaryColor, color, paletteState, highlight, highlightColor, success;
    /** verdeClaro under other names. */
    public final long accentText, link, onPrimaryContainer;
    /** verdeFondo under other names. */
    public final long accentContainer, selectedBackground, primaryContainer;
    /** purpura under other names. */
    public final long info;
    /** fondo under other names. */
    public final long f, background, topBarBackground;
    /** superficie under other names. */
    public final long surface, cardBackground, cardColor, card, trackOff, sheetBackground;
    /** superficieVariante under other names. */
    public final long surfaceVariant, chipBackground;
    /** texto under other names. */
    public final long text, textColor, textPrimary, onSurface, onBackground, bodyText, content;
    /** textoSecundario under other names. */
    public final long k, textSecondary, muted, mutedText, textMuted, secondaryText, secondaryTextColor, secondary, secondaryColor, neutral, previewColor, onSurfaceVariant, captionColor, noteText, tint;
    /** textoTerciario under other names. */
    public final long l, placeholder, hintColor, subtle, tertiary, inactive, timestampColor;
    /** error under other names. */
    public final long m, danger, dangerColor, errorColor, negative;
    /** aviso under other names. */
    public final long n, warning, textoAviso, notice, noticeText;
    /** burbujaMia under other names. */
    public final long ownBubble, userBubble, bubbleMine;
    /** burbujaOtro under other names. */
    public final long otherBubble, agentBubble, bubbleOther;
    /** divisor under other names. */
    public final long q, divider, border, outline, outlineColor;
    /** oscuro under other names. */
    public final boolean esOscuro, isDark;
    /** negro under another name. */
    public final boolean isPureBlack;
    /** sobreVerde under other names. */
    public final long s, onAccent, onPrimary, iconTint;
    /** enlaceMio under other names. */
    public final long linkOnOwn;

    // Derives the accent colors from the dark flag; bit 22 of the default mask decides negro.
    public Palette(long verde, long verdeClaro, long verdeOscuro, long verdeFondo, long purpura, long fondo, long superficie, long superficieVariante, long tarjeta, long texto, long textoSecundario, long textoTerciario, long error, long aviso, long burbujaMia, long burbujaOtro, long divisor, boolean oscuro, int defaults) {
        // Only bit 0x400000 of defaults is read. With oscuro false and defaults 0, sobreVerde and
        // sobreAcentoMio are both h3.q_2.d, enlaceMio equals verdeClaro, acentoMio equals verde
        // and negro is true; with defaults 0x400000, negro is false instead. With oscuro true, all
        // four colors become h3.h0_2.d results.
        this(verde, verdeClaro, verdeOscuro, verdeFondo, purpura, fondo, superficie, superficieVariante, tarjeta, texto, textoSecundario, textoTerciario, error, aviso, burbujaMia, burbujaOtro, divisor, oscuro, oscuro ? h3.h0_2.d(4278198298L) : h3.q_2.d, oscuro ? h3.h0_2.d(4290379760L) : verdeClaro, oscuro ? h3.h0_2.d(4287627232L) : verde, oscuro ? h3.h0_2.d(4278204456L) : h3.q_2.d, (defaults & 0x400000) == 0);
    }

    /**
     * Java requires each final field, aliases included, to be assigned exactly once on every path.
     * The short constructor meets that by delegating here, so a new alias needs its assignment in
     * this body or compilation fails.
     */
    public Palette(long verde, long verdeClaro, long verdeOscuro, long verdeFondo, long purpura, long fondo, long superficie, long superficieVariante, long tarjeta, long texto, long textoSecundario, long textoTerciario, long error, long aviso, long burbujaMia, long burbujaOtro, long divisor, boolean oscuro, long sobreVerde, long enlaceMio, long acentoMio, long sobreAcentoMio, boolean negro) {
        this.verde = verde;
        this.verdeClaro = verdeClaro;
        this.verdeOscuro = verdeOscuro;
        this.verdeFondo = verdeFondo;
        this.purpura = purpura;
        this.fondo = fondo;
        this.superficie = superficie;
        this.superficieVariante = superficieVariante;
        this.tarjeta = tarjeta;
        this.texto = texto;
        this.textoSecundario = textoSecundario;
        this.textoTerciario = textoTerciario;
        this.error = error;
        this.aviso = aviso;
        this.burbujaMia = burbujaMia;
        this.burbujaOtro = burbujaOtro;
        this.divisor = divisor;
        this.oscuro = oscuro;
        this.sobreVerde = sobreVerde;
        this.enlaceMio = enlaceMio;
        this.acentoMio = acentoMio;
        this.sobreAcentoMio = sobreAcentoMio;
        this.negro = negro;
        // isPureBlack is the only alias of negro and the only alias set apart from the grouped
        // chains below.
        this.isPureBlack = negro;
        // Chained assignment runs right to left, so all ten names hold verde; color and
        // paletteState are accent copies too.
        this.a = this.accent = this.acento = this.primary = this.primaryColor = this.color = this.paletteState = this.highlight = this.highlightColor = this.success = verde;
        this.accentText = this.link = this.onPrimaryContainer = verdeClaro;
        this.accentContainer = this.selectedBackground = this.primaryContainer = verdeFondo;
        this.info = purpura;
        this.f = this.background = this.topBarBackground = fondo;
        this.surface = this.cardBackground = this.cardColor = this.card = this.trackOff = this.sheetBackground = superficie;
        this.surfaceVariant = this.chipBackground = superficieVariante;
        // content is a copy of texto.
        this.text = this.textColor = this.textPrimary = this.onSurface = this.onBackground = this.bodyText = this.content = texto;
        // secondary and secondaryColor here mean textoSecundario, not a second accent; tint is
        // textoSecundario, while iconTint below is sobreVerde.
        this.k = this.textSecondary = this.muted = this.mutedText = this.textMuted = this.secondaryText = this.secondaryTextColor = this.secondary = this.secondaryColor = this.neutral = this.previewColor = this.onSurfaceVariant = this.captionColor = this.noteText = this.tint = textoSecundario;
        this.l = this.placeholder = this.hintColor = this.subtle = this.tertiary = this.inactive = this.timestampColor = textoTerciario;
        this.m = this.danger = this.dangerColor = this.errorColor = this.negative = error;
        // textoAviso is an alias of aviso, not a separate field.
        this.n = this.warning = this.textoAviso = this.notice = this.noticeText = aviso;
        this.ownBubble = this.userBubble = this.bubbleMine = burbujaMia;
        this.otherBubble = this.agentBubble = this.bubbleOther = burbujaOtro;
        this.q = this.divider = this.border = this.outline = this.outlineColor = divisor;
        this.esOscuro = this.isDark = oscuro;
        this.s = this.onAccent = this.onPrimary = this.iconTint = sobreVerde;
        this.linkOnOwn = enlaceMio;
    }


    /**
     * Checks verde through negro in declaration order and returns false at the first mismatch;
     * color longs go through h3.q_2.d and the two flags through plain comparison. Alias fields
     * need no check because the constructor copies them from these.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a check of its own.
        if(!(obj instanceof Palette)) {
            return false;
        }
        Palette other = (Palette)obj;
        if(!h3.q_2.d(this.verde, other.verde)) {
            return false;
        }
        if(!h3.q_2.d(this.verdeClaro, other.verdeClaro)) {
            return false;
        }
        if(!h3.q_2.d(this.verdeOscuro, other.verdeOscuro)) {
            return false;
        }
        if(!h3.q_2.d(this.verdeFondo, other.verdeFondo)) {
            return false;
        }
        if(!h3.q_2.d(this.purpura, other.purpura)) {
            return false;
        }
        if(!h3.q_2.d(this.fondo, other.fondo)) {
            return false;
        }
        if(!h3.q_2.d(this.superficie, other.superficie)) {
            return false;
        }
        if(!h3.q_2.d(this.superficieVariante, other.superficieVariante)) {
            return false;
        }
        if(!h3.q_2.d(this.tarjeta, other.tarjeta)) {
            return false;
        }
        if(!h3.q_2.d(this.texto, other.texto)) {
            return false;
        }
        if(!h3.q_2.d(this.textoSecundario, other.textoSecundario)) {
            return false;
        }
        if(!h3.q_2.d(this.textoTerciario, other.textoTerciario)) {
            return false;
        }
        if(!h3.q_2.d(this.error, other.error)) {
            return false;
        }
        if(!h3.q_2.d(this.aviso, other.aviso)) {
            return false;
        }
        if(!h3.q_2.d(this.burbujaMia, other.burbujaMia)) {
            return false;
        }
        if(!h3.q_2.d(this.burbujaOtro, other.burbujaOtro)) {
            return false;
        }
        if(!h3.q_2.d(this.divisor, other.divisor)) {
            return false;
        }
        // oscuro is checked between divisor and sobreVerde, the same slot it takes in hashCode and
        // toString; keep that order in all three when adding a field.
        if(this.oscuro != other.oscuro) {
            return false;
        }
        if(!h3.q_2.d(this.sobreVerde, other.sobreVerde)) {
            return false;
        }
        if(!h3.q_2.d(this.enlaceMio, other.enlaceMio)) {
            return false;
        }
        if(!h3.q_2.d(this.acentoMio, other.acentoMio)) {
            return false;
        }
        if(!h3.q_2.d(this.sobreAcentoMio, other.sobreAcentoMio)) {
            return false;
        }
        return this.negro == other.negro;
    }

    /**
     * Folds the fields that equals checks into one int, in the same order. The first step is
     * Long.hashCode(verde) * 31; each later color passes its value, the running result and 31 to
     * ga.c_2.e.
     */
    @Override
    public final int hashCode() {
        // Unused read of a color class constant.
        int colorConstant = h3.q_2.m;
        int hash = Long.hashCode(this.verde) * 31;
        int hash1 = ga.c_2.e(this.verdeClaro, hash, 31);
        int hash2 = ga.c_2.e(this.verdeOscuro, hash1, 31);
        int hash3 = ga.c_2.e(this.verdeFondo, hash2, 31);
        int hash4 = ga.c_2.e(this.purpura, hash3, 31);
        int hash5 = ga.c_2.e(this.fondo, hash4, 31);
        int hash6 = ga.c_2.e(this.superficie, hash5, 31);
        int hash7 = ga.c_2.e(this.superficieVariante, hash6, 31);
        int hash8 = ga.c_2.e(this.tarjeta, hash7, 31);
        int hash9 = ga.c_2.e(this.texto, hash8, 31);
        int hash10 = ga.c_2.e(this.textoSecundario, hash9, 31);
        int hash11 = ga.c_2.e(this.textoTerciario, hash10, 31);
        int hash12 = ga.c_2.e(this.error, hash11, 31);
        int hash13 = ga.c_2.e(this.aviso, hash12, 31);
        int hash14 = ga.c_2.e(this.burbujaMia, hash13, 31);
        int hash15 = ga.c_2.e(this.burbujaOtro, hash14, 31);
        // oscuro enters through ga.c_2.d right after divisor is folded, mirroring its place in
        // equals.
        int hashOscuro = ga.c_2.d(ga.c_2.e(this.divisor, hash15, 31), 31, this.oscuro);
        int hash16 = ga.c_2.e(this.sobreVerde, hashOscuro, 31);
        int hash17 = ga.c_2.e(this.enlaceMio, hash16, 31);
        int hash18 = ga.c_2.e(this.acentoMio, hash17, 31);
        int hash19 = ga.c_2.e(this.sobreAcentoMio, hash18, 31);
        // negro is added last with no multiply. Boolean.hashCode is 1231 for true and 1237 for
        // false, so two palettes that differ only in negro have hashes exactly 6 apart.
        return Boolean.hashCode(this.negro) + hash19;
    }

    /**
     * Every color is first turned into text by h3.q_2.j. The strings then go into one builder
     * under the label Paleta, in declaration order, and the two flags are appended as raw booleans
     * that print as true or false.
     */
    @Override
    public final String toString() {
        String verdeText = h3.q_2.j(this.verde);
        String verdeClaroText = h3.q_2.j(this.verdeClaro);
        String verdeOscuroText = h3.q_2.j(this.verdeOscuro);
        String verdeFondoText = h3.q_2.j(this.verdeFondo);
        String purpuraText = h3.q_2.j(this.purpura);
        String fondoText = h3.q_2.j(this.fondo);
        String superficieText = h3.q_2.j(this.superficie);
        String superficieVarianteText = h3.q_2.j(this.superficieVariante);
        String tarjetaText = h3.q_2.j(this.tarjeta);
        String textoText = h3.q_2.j(this.texto);
        String textoSecundarioText = h3.q_2.j(this.textoSecundario);
        String textoTerciarioText = h3.q_2.j(this.textoTerciario);
        String errorText = h3.q_2.j(this.error);
        String avisoText = h3.q_2.j(this.aviso);
        String burbujaMiaText = h3.q_2.j(this.burbujaMia);
        String burbujaOtroText = h3.q_2.j(this.burbujaOtro);
        String divisorText = h3.q_2.j(this.divisor);
        String sobreVerdeText = h3.q_2.j(this.sobreVerde);
        String enlaceMioText = h3.q_2.j(this.enlaceMio);
        String acentoMioText = h3.q_2.j(this.acentoMio);
        String sobreAcentoMioText = h3.q_2.j(this.sobreAcentoMio);
        // Arguments alternate value and label, and each call ends on the label whose value opens
        // the next call; moving one piece would mislabel every later color.
        StringBuilder sb = y.g_2.h("Paleta(verde=", verdeText, ", verdeClaro=", verdeClaroText, ", verdeOscuro=");
        ga.c_2.w(sb, verdeOscuroText, ", verdeFondo=", verdeFondoText, ", purpura=");
        ga.c_2.w(sb, purpuraText, ", fondo=", fondoText, ", superficie=");
        ga.c_2.w(sb, superficieText, ", superficieVariante=", superficieVarianteText, ", tarjeta=");
        ga.c_2.w(sb, tarjetaText, ", texto=", textoText, ", textoSecundario=");
        ga.c_2.w(sb, textoSecundarioText, ", textoTerciario=", textoTerciarioText, ", error=");
        ga.c_2.w(sb, errorText, ", aviso=", avisoText, ", burbujaMia=");
        ga.c_2.w(sb, burbujaMiaText, ", burbujaOtro=", burbujaOtroText, ", divisor=");
        sb.append(divisorText);
        // oscuro is a boolean, so this stretch appends by hand rather than through ga.c_2.w.
        sb.append(", oscuro=");
        sb.append(this.oscuro);
        sb.append(", sobreVerde=");
        ga.c_2.w(sb, sobreVerdeText, ", enlaceMio=", enlaceMioText, ", acentoMio=");
        ga.c_2.w(sb, acentoMioText, ", sobreAcentoMio=", sobreAcentoMioText, ", negro=");
        // The closing parenthesis follows negro, the last primary field.
        sb.append(this.negro);
        sb.append(")");
        return sb.toString();
    }
}
