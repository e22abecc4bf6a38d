package app.chat

/** One block of a certificate PDF, in reading order (see app.actions.writePdf). */
sealed interface PdfBlock

/** The document title, at the top of the first page. */
data class PdfTitle(val text: String) : PdfBlock

/** A section heading. */
data class PdfSection(val text: String) : PdfBlock

/** A plain paragraph. */
data class PdfParagraph(val text: String) : PdfBlock

/** A label and its value, side by side. */
data class PdfField(val label: String, val value: String) : PdfBlock

/** A list entry: one summary line, set in bold. */
data class PdfEntry(val text: String) : PdfBlock
