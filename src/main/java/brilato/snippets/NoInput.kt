package brilato.snippets

/**
 * Label for no user input. Use this for detecting case when user says nothing.
 *
 * Note: this label only works if there is a Ensure condition after a
 * RobotUtterance that checks the returned NoInput instance. This returned instance
 * can be checked through cond={it.last() == NoInput}.
 */
object NoInput : UserLabel()
