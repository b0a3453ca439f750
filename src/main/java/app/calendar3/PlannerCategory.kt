package app.calendar3

// Written from its one caller, MonthSelection (the month view's filters, a set of these): no file of the tree declares
// it or calls a member of it.

/** A category that the month's filter chips pick. */
class PlannerCategory
