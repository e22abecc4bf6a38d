/*
 * Reads one chat message and, when it mentions money, proposes a ledger entry: an action relative
 * to whoever sent it, an amount, an optional reason and, for debts, a due date. parse drives the
 * work: it normalizes the text (lowercase, accents stripped) for intent matching, calls
 * parseAmount for the figure, tests the intent regexes in a fixed order, then takes the reason
 * from the raw text and calls parseDate. parseAmount and parseDate each try their patterns in
 * priority order and return on the first hit. Both call normalize themselves, so they can be given
 * the original text.
 */
package app.chat

import java.text.Normalizer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

object LoanMessageParser {

    // ===== Léxico numérico (español colombiano) =====
    val numberWords = mapOf(
        "un" to 1.0, "una" to 1.0, "uno" to 1.0, "dos" to 2.0, "tres" to 3.0,
        "cuatro" to 4.0, "cinco" to 5.0, "seis" to 6.0, "siete" to 7.0, "ocho" to 8.0,
        "nueve" to 9.0, "diez" to 10.0, "doce" to 12.0, "quince" to 15.0, "veinte" to 20.0,
        "veinticinco" to 25.0, "treinta" to 30.0, "cuarenta" to 40.0, "cincuenta" to 50.0,
        "sesenta" to 60.0, "setenta" to 70.0, "ochenta" to 80.0, "noventa" to 90.0,
        "cien" to 100.0, "ciento" to 100.0, "doscientos" to 200.0, "trescientos" to 300.0,
        "cuatrocientos" to 400.0, "quinientos" to 500.0, "seiscientos" to 600.0,
        "setecientos" to 700.0, "ochocientos" to 800.0, "novecientos" to 900.0,
        // "medio/media" = 0,5
        "medio" to 0.5, "media" to 0.5,
    )
    val magnitudeWords = mapOf(
        "mil" to 1000.0, "luca" to 1000.0, "lucas" to 1000.0, "barra" to 1000.0, "barras" to 1000.0, "k" to 1000.0,
        "palo" to 1_000_000.0, "palos" to 1_000_000.0, "millon" to 1_000_000.0,
        "millones" to 1_000_000.0, "melon" to 1_000_000.0, "melones" to 1_000_000.0,
    )

    /**
     * Alternatives are sorted longest-first, so at each position a longer word such as
     * "veinticinco" or "millones" is tried before a shorter one that is its prefix.
     */
    private val numberAlternation = "(" + numberWords.keys.sortedByDescending { it.length }.joinToString("|") + ")"
    private val magnitudeAlternation = "(" + magnitudeWords.keys.sortedByDescending { it.length }.joinToString("|") + ")"

    /**
     * Group 1 is an optional "$". Group 2 is a number, either grouped in thousands by dots or
     * spaces ("1.500.000") or plain with up to two decimals ("1,5"). Group 3 is the magnitude
     * word, so "5k" and "1,5 millones" both match.
     */
    val amountRegex = Regex("(\\$\\s*)?(\\d{1,3}(?:[.\\s]\\d{3})+|\\d+(?:[.,]\\d{1,2})?)\\s*$magnitudeAlternation\\b")
    val wordAmountRegex = Regex("\\b$numberAlternation\\s+$magnitudeAlternation\\b")
    /**
     * Only singular slang forms appear, and a word boundary must follow, so "palos" or "lucas" on
     * their own are not matched here.
     */
    val slangAmountRegex = Regex("\\b(un|una)?\\s*(palo|luca|millon|melon)\\b")
    val numericAmountRegex = Regex("(\\$\\s*)?\\b(\\d{1,3}(?:[.\\s]\\d{3})+|\\d+(?:[.,]\\d{1,2})?)\\b")
    /**
     * Matches Colombian mobile numbers: an optional +57 prefix, then a 3 and nine more digits in
     * 3-3-4 groups with optional separators. parseAmount blanks these out before looking for
     * amounts.
     */
    val phoneRegex = Regex("(\\+?57[\\s.-]?)?\\b3\\d{2}[\\s.-]?\\d{3}[\\s.-]?\\d{4}\\b")

    // ===== Léxico de fecha =====
    val weekdayWords = mapOf(
        "lunes" to DayOfWeek.MONDAY, "martes" to DayOfWeek.TUESDAY, "miercoles" to DayOfWeek.WEDNESDAY,
        "jueves" to DayOfWeek.THURSDAY, "viernes" to DayOfWeek.FRIDAY,
        "sabado" to DayOfWeek.SATURDAY, "domingo" to DayOfWeek.SUNDAY,
    )
    /**
     * Order matters: parseDate turns a name into a month number as its index plus one.
     */
    val monthNames = listOf("enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre")

    // ===== Señales de intención (ya normalizadas: minúsculas, sin tildes) =====
    val lendRequestRegex = Regex("\\b(prestame|me prest(a|as|aria|arias|es)|me (puede|puedes|podes|podria|podrias) (prestar|fiar|adelantar)|fiame|me fi(a|as|es)|adelantame|me adelant(a|as|es))\\b")
    val lentToYouRegex = Regex("\\b(te|le) (presto|preste|prestare|fio|fie|adelanto|adelante)\\b|\\bte (lo|los|la|las) (presto|preste|fio|fie)\\b")
    val oweRegex = Regex("\\b(te|le) debo\\b|\\b(te|le)? ?quedo debiendo\\b")
    val owedToMeRegex = Regex("\\bme (debes|debe|quedaste debiendo|quedo debiendo|quedas debiendo)\\b")
    val paidRegex = Regex("\\b(te|le) (pague|consigne|transferi|gire|abone|deposite)\\b|\\b(te|le) (mande|envie|pase) (la plata|el pago|los|las|lo|la)\\b")
    val receivedPaymentRegex = Regex("\\b(ya )?me (pagaste|pago|consignaste|transferiste)\\b|\\bme llego (la plata|el pago|la transferencia|lo)\\b|\\brecibi (la plata|el pago|la transferencia)\\b")
    val keyRequestRegex = Regex("\\b(pasame|mandame|enviame|dame|regalame) (tu|la|su) (llave|nequi|daviplata|cuenta|numero)\\b|\\bcual es (tu|su) (llave|nequi|daviplata|cuenta)\\b|\\b(a )?donde te (consigno|transfiero|pago|giro|deposito|mando)\\b|\\bcomo te pago\\b|\\bcobrame\\b|\\bme cobras\\b|\\bcuanto te debo\\b")

    fun parse(text: String?, fromMe: Boolean, today: LocalDate): Sugerencia? {
        // Blank messages and messages over 600 characters get no suggestion.
        if (text.isNullOrBlank() || text.length > 600) return null
        val t = normalize(text)
        val amount = parseAmount(text)

        // A request for payment details from the other party is handled before the amount check.
        // It is returned even with a null or out-of-range amount, and with no reason or date.
        if (!fromMe && keyRequestRegex.containsMatchIn(t)) return Sugerencia(KeyAction.MANDAR_LLAVE, amount, null, null)
        // Solo importes positivos de hasta 50.000.000.
        if (amount == null || amount <= 0 || amount > 50_000_000) return null

        // Each branch picks the action from who sent the message: a lend request from the other
        // party yields ME_DEBE, while the same words sent by me yield LE_DEBO. When several
        // patterns match, the earlier branch wins, and text matching none gives no suggestion.
        val action: KeyAction = when {
            lendRequestRegex.containsMatchIn(t) -> if (!fromMe) KeyAction.ME_DEBE else KeyAction.LE_DEBO
            lentToYouRegex.containsMatchIn(t) -> if (fromMe) KeyAction.ME_DEBE else KeyAction.LE_DEBO
            owedToMeRegex.containsMatchIn(t) -> if (fromMe) KeyAction.ME_DEBE else KeyAction.LE_DEBO
            oweRegex.containsMatchIn(t) -> if (!fromMe) KeyAction.ME_DEBE else KeyAction.LE_DEBO
            paidRegex.containsMatchIn(t) -> if (fromMe) KeyAction.LE_PAGUE else KeyAction.ME_PAGO
            receivedPaymentRegex.containsMatchIn(t) -> if (!fromMe) KeyAction.LE_PAGUE else KeyAction.ME_PAGO
            else -> return null
        }

        val isDebt = action == KeyAction.ME_DEBE || action == KeyAction.LE_DEBO

        // Motivo: "para/por/del/de la ..." seguido del concepto (best effort).
        // Se toma la primera coincidencia aceptable de cualquiera de los dos patrones.
        val reasonPatterns = listOf(
            Regex("\\b(?:para|pa|por)\\s+(?:(?:lo de la|lo del|las|los|una|un|la|el)\\s+)?([\\p{L}][\\p{L} ]{2,40})", RegexOption.IGNORE_CASE),
            Regex("\\b(?:del|de la|de las|de los)\\s+([\\p{L}][\\p{L} ]{2,30})", RegexOption.IGNORE_CASE),
        )
        // Words that end the reason. Both "manana" and "mañana" are listed because this runs on
        // the raw, unnormalized text.
        val cutRegex = Regex(
            "\\s(hasta|el|este|esta|manana|mañana|hoy|y|que|te|le|me|en|a|de|pero|si|o)\\s", RegexOption.IGNORE_CASE)
        // Compared with the normalized first word of a candidate, so payment-channel and filler
        // words never become a reason.
        val stopWords = setOf("que", "eso", "esto", "ti", "usted", "favor", "fa", "fis", "lo", "si",
            "nequi", "daviplata", "breb", "bre", "transferencia", "consignacion",
            "llave", "banco", "efectivo", "plata", "dinero", "pagar", "pago")
        // Runs on the original text, so the reason keeps its accents and casing. The sequence is
        // lazy: every match of the first pattern is tried before the second, and it stops at the
        // first acceptable one. Example: "te presto 20 mil para el almuerzo de mañana" captures
        // "almuerzo de mañana", which is cut at " de " and yields "Almuerzo".
        val reason: String? = reasonPatterns.asSequence()
            .flatMap { it.findAll(text) }
            .mapNotNull { m ->
                val rp = m.groupValues[1].trim()
                // Padding lets a cut word at the very start or end match, since cutRegex needs
                // whitespace on both sides. A candidate that starts with one becomes empty and is
                // rejected below.
                val cut = rp.padSpaces().split(cutRegex)[0].trim()
                val nrp = normalize(cut)
                // Also rejects time phrases such as "para la otra semana", whose capture starts
                // with "otra".
                val bad = cut.length < 3 || nrp.substringBefore(' ') in stopWords ||
                    nrp.substringBefore(' ') in setOf("mes", "semana", "dia", "ano", "otra", "pasada")
                if (bad) null else cut.take(40).replaceFirstChar { it.uppercase() }
            }
            .firstOrNull()
        // Only debts get a due date; payments carry none.
        val dueAt: LocalDate? = if (!isDebt) null else parseDate(text, today)
        return Sugerencia(action, amount, reason, dueAt)
    }

    /**
     * Tries four strategies in order and returns the first acceptable value: digits with a
     * magnitude word, a number word with a magnitude word, bare slang (always 1000 or 1000000),
     * then loose numbers.
     */
    fun parseAmount(text: String): Long? {
        val t = normalize(text)
        // Quitar teléfonos antes de parsear.
        val noPhones = phoneRegex.replace(t, " ")

        // número + magnitud: "5 mil", "1,5 millones"
        amountRegex.find(noPhones)?.let { m ->
            val base = parseNumber(m.groupValues[2]) ?: return@let
            val mult = magnitudeWords[m.groupValues[3]] ?: 1.0
            val v = base * mult
            // Values below 100 fall through to the next strategy rather than ending the search.
            // The return@let above likewise skips only this strategy.
            if (v >= 100) return v.toLong()
        }
        // número-palabra + magnitud: "quince mil", "dos palos"
        wordAmountRegex.find(noPhones)?.let { m ->
            val base = numberWords[m.groupValues[1]] ?: return@let
            val mult = magnitudeWords[m.groupValues[2]] ?: 1.0
            val v = base * mult
            // Example: "media luca" gives 0.5 × 1000 = 500, which passes; "medio k" would not
            // match this pattern at all because "k" needs a preceding digit path.
            if (v >= 100) return v.toLong()
        }
        // jerga sola: "un palo" → 1.000.000, "luca" → 1.000
        slangAmountRegex.find(noPhones)?.let { m ->
            return (magnitudeWords[m.groupValues[2]] ?: 0.0).toLong()
        }
        // Números sueltos: con "$" basta ≥100; sin él, entre 1.000 y 50.000.000.
        for (m in numericAmountRegex.findAll(noPhones)) {
            val raw = m.groupValues[2]
            val digits = raw.filter { it.isDigit() }
            // Ten or more digits, separators ignored, are treated as an ID or account number
            // rather than money.
            if (digits.length >= 10) continue // cédula/cuenta/cel sin prefijo conocido
            val n = parseNumber(raw) ?: continue
            // A "$" prefix lowers the minimum to 100: "$500" returns 500, while a plain "500" is
            // skipped.
            if (m.groupValues[1].isNotEmpty() && n >= 100) return n.toLong() // con "$": basta ≥100
            // A plain four-digit number from 1990 to 2100 is skipped, so "2024" is not read as an
            // amount; "2.024" still is, because raw differs from digits.
            if (digits.length == 4 && raw == digits && n in 1990.0..2100.0) continue // probable año
            // Otherwise only values from 1000 to 50000000 count; anything else is skipped and the
            // next number is tried.
            if (n >= 1000 && n <= 50_000_000) return n.toLong()
        }
        return null
    }

    /**
     * Lowercases, decomposes to NFD and drops combining marks, so "Préstame mañana" becomes
     * "prestame manana". Every intent and date pattern assumes this form.
     */
    fun normalize(text: String): String =
        text.lowercase()
            .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
            .replace("\\p{M}+".toRegex(), "")

    private fun String.padSpaces() = " $this "

    /** "5.500", "1.500.000", "1,5", "20" → Double. */
    fun parseNumber(raw0: String): Double? {
        val raw = raw0.trim()
        // Miles con punto o espacio: "3.000", "1.500.000"
        if (raw.matches(Regex("^\\d{1,3}(?:[.\\s]\\d{3})+$"))) {
            // Separators are stripped: "1.500.000" gives 1500000.
            return raw.replace(".", "").replace(" ", "").toDoubleOrNull()
        }
        // Decimal con coma: "1,5" / "1.5"
        val norm = raw.replace(",", ".")
        // Otherwise a comma is read as a decimal point: "1,5" gives 1.5, and unparseable text
        // gives null.
        return norm.toDoubleOrNull()
    }

    /**
     * Checks date expressions from most to least specific and returns on the first hit, or null. A
     * weekday uses TemporalAdjusters.next, so "el viernes" said on a Friday means a week later.
     */
    private fun parseDate(text: String, today: LocalDate): LocalDate? {
        val t = normalize(text)
        // Checked before "mañana" alone, which would otherwise match inside this phrase and give
        // tomorrow.
        if (Regex("\\bpasado manana\\b").containsMatchIn(t)) return today.plusDays(2)
        // "mañana" cuenta como fecha salvo en "en/por/de/esta la mañana".
        if (Regex("\\b(manana|mananita)\\b").containsMatchIn(t) &&
            !Regex("\\b(en|por|de|esta) la manana\\b").containsMatchIn(t)) return today.plusDays(1)

        // "fin de mes" → último día del mes actual; si es hoy, el último del siguiente.
        if (Regex("\\b(fin|final|finales) de(l)? mes\\b").containsMatchIn(t)) {
            // If today is already the last day, the end of next month is used. plusMonths clamps
            // to a valid day before lastDayOfMonth is applied.
            val end = today.with(TemporalAdjusters.lastDayOfMonth())
            return if (!end.isAfter(today)) today.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth()) else end
        }
        // "quincena" → día 15; si ya pasó, el último día del mes; si también pasó, el 15 del siguiente.
        if (Regex("\\bquincena\\b").containsMatchIn(t)) {
            val day15 = today.withDayOfMonth(15)
            val end = today.with(TemporalAdjusters.lastDayOfMonth())
            // Example: on the 10th this gives the 15th, on the 20th the month's last day, and on
            // the last day itself the 15th of next month.
            return when {
                today.isBefore(day15) -> day15
                today.isBefore(end) -> end
                else -> today.plusMonths(1).withDayOfMonth(15)
            }
        }

        // Día de la semana: "el viernes" → próximo ese día.
        Regex("\\b(?:el|este|esta|para el|hasta el)\\s+(lunes|martes|miercoles|jueves|viernes|sabado|domingo)\\b")
            .find(t)?.let { m ->
                weekdayWords[m.groupValues[1]]?.let { return today.with(TemporalAdjusters.next(it)) }
            }

        // Next week is simply seven days from today, not a particular weekday.
        if (Regex("\\b(?:la otra semana|la proxima semana|la semana que viene|la semana entrante)\\b").containsMatchIn(t)) {
            return today.plusDays(7)
        }

        // "en 9 días", "en 2 semanas", "en un mes"
        Regex("\\ben\\s+(\\d{1,2}|ocho|quince|una|un|dos|tres)\\s+(dias|dia|semanas|semana|mes|meses)\\b")
            .find(t)?.let { m ->
                val n = m.groupValues[1].toIntOrNull() ?: when (m.groupValues[1]) {
                    "un", "una" -> 1; "dos" -> 2; "tres" -> 3; "ocho" -> 8; "quince" -> 15; else -> null
                }
                if (n != null) {
                    return when {
                        // Both "dia" and "dias" start with "dia", and likewise for "semana". Every
                        // other unit is months, so "en un mes" adds one month.
                        m.groupValues[2].startsWith("dia") -> today.plusDays(n.toLong())
                        m.groupValues[2].startsWith("semana") -> today.plusWeeks(n.toLong())
                        else -> today.plusMonths(n.toLong())
                    }
                }
            }

        // "el 5" / "el 5 de marzo" / "hasta el 28 de enero"
        val d = Regex("""\b(?:el|hasta el|para el)\s+(\d{1,2})(?:\s+de\s+(${monthNames.joinToString("|")}))?\b""")
            .find(t)?.groupValues ?: return null
        // The day pattern also matches a bare "el 5", so it is tried last, after the weekday and
        // relative forms.
        val day = d[1].toInt()
        // A two-digit day of zero or above 31 gives null.
        if (day !in 1..31) return null
        val month = d[2].takeIf { it.isNotEmpty() }?.let { monthNames.indexOf(it) }?.plus(1)
        // Without a month, a day already past or equal to today moves to next month. If that month
        // lacks the day (31 in a 30-day month), withDayOfMonth throws and the month's last day is
        // used instead.
        if (month == null) {
            // día del mes actual; si ya pasó o no existe, del siguiente
            val thisMonth = runCatching { today.withDayOfMonth(day) }.getOrNull()
            if (thisMonth != null && thisMonth.isAfter(today)) return thisMonth
            return runCatching { today.plusMonths(1).withDayOfMonth(day) }
                .getOrElse { today.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth()) }
        }
        // With a month, an impossible date such as "31 de febrero" makes LocalDate.of throw and
        // yields null. A date earlier than today moves to next year, while today itself is kept.
        return runCatching {
            var date = LocalDate.of(today.year, month, day)
            if (date.isBefore(today)) date = date.plusYears(1)
            date
        }.getOrNull()
    }
}
