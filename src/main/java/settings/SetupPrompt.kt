package settings

// Written from its one caller, app/calendar3/SetupPromptSwitchMap.java (the table the compiler makes for a when over
// it): no file of the tree declares it.

/** The setup prompt that the redesigned month screen asks: the calendar system, the language, the location, or none. */
enum class SetupPrompt {
    Calendar,
    Language,
    Location,
    None,
}
