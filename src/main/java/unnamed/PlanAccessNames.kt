// A plan category's two names (ChoiceValues.faithLabel / secularLabel) under the names BooleanSemanticsLambda's kinds 17 and 18 (PlanAccess's label transform, built with selected = faith) read.
package unnamed

val ChoiceValues.selectedValue: String get() = faithLabel

val ChoiceValues.unselectedValue: String get() = secularLabel
