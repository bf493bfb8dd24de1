/*
 * Holds the shared logger, display name and port that subclasses overwrite.
 */
package brilato.skills

import brilato.util.CommonUtils

open class AbstractGUI {

    internal val logger = CommonUtils.getLogger(this.javaClass)
    internal var name : String = "GUI"
    internal var port : Int = 80
}
