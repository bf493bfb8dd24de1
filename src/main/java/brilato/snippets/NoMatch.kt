package brilato.snippets

import brilato.nlu.NullIntent

/**
 * Label for no user utterance found. Use this for detecting case when a given utterance by user was not expected.
 *
 * Note: this label only works if there is a Ensure condition after a
 * RobotUtterance that checks the returned NoMatch instance. This returned instance
 * can be checked through cond={it.last() == NoMatch}.
 */
object NoMatch : UserLabel(intent = NullIntent)
