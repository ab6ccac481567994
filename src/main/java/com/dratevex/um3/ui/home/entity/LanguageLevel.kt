package com.dratevex.um3.ui.home.entity

/**
 * The levels of a target language, from the highest to the lowest, with their titles.
 */
enum class LanguageLevel(val level: String, val description: String) {
    PROFICIENT(LanguageEntityKt.LEVEL_PROFICIENT, "Proficient"),
    ADVANCED(LanguageEntityKt.LEVEL_ADVANCED, "Advanced"),
    INTERMEDIATE(LanguageEntityKt.LEVEL_INTERMEDIATE, "Intermediate"),
    ELEMENTARY(LanguageEntityKt.LEVEL_ELEMENTARY, "Elementary"),
    BEGINNER(LanguageEntityKt.LEVEL_BEGINNER, "Beginner")
}
