/*
 * Holds one parameter name with a frequency interval, as a Record.
 */
package brilato.autobehavior

import brilato.records.Record

class ParamAdjust (
        var freqFrom : Double? = null,
        var freqTo : Double? = null,
        var paramName : String? = null
) : Record() {


}
