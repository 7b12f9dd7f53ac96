package actions

/** A click target that runs [onClick]. */
class ClickableAction(val onClick: () -> Unit)
