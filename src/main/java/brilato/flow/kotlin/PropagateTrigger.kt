package brilato.flow.kotlin

/**
 * Thrown by propagate() so that the next trigger gets the event.
 */
class PropagateTrigger : Throwable()
