/*
 * Record of a fluctuation's target list, frequency, range and adjustment.
 */
package brilato.autobehavior

import brilato.records.Record

class Fluctuation(var list : List<String>? = null, var freq : Double? = null, var range : Double? = null, var adjust : Double? = null) : Record()
