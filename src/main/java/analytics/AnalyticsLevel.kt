package analytics

/** Exam levels as analytics parameter values. */
enum class AnalyticsLevel(val label: String) {
    A1("A1"), A2("A2"), B1("B1"), B2("B2"), C1("C1")
}
