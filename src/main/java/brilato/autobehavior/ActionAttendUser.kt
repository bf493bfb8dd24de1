package brilato.autobehavior

import brilato.event.Event

/**
 * File-private event with no fields; only code in this file can create or match it.
 */
private class ActionAttendUser : Event()
