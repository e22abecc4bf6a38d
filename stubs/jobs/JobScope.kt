// Stand-in for a made-up name: jobs.JobScope, the receiver of an empty library lambda that R8 merged
// into app.chat.ui.FieldMapper as kind 20 (the lambda only casts its argument and returns Unit). The
// library type behind the name is not identified; nothing in the app makes one or passes one, so the
// stand-in is a bare type and the cast keeps its meaning (anything else is a ClassCastException).
package jobs

interface JobScope
