/*
 * Answers a launcher versions request with a list of version entries plus the current and latest
 * version strings. The Builder starts with an empty list and "Unknown" for both strings.
 * buildEvent hands the Builder to the private constructor. The RecordField annotations mark which
 * properties GenericRecord treats as record fields.
 */
package brilato.event.responses

import brilato.event.Event
import brilato.records.GenericRecord

class ResponseLauncherVersions private constructor(build: Builder): Event(build) {
    class Builder : Event.Builder<ResponseLauncherVersions>() {
        internal var versions: ArrayList<VersionInfo> = ArrayList()
        /**
         * Stays "Unknown" unless currentVersion() is called; latestVersion below works the same
         * way.
         */
        internal var currentVersion: String = "Unknown"
        internal var latestVersion: String = "Unknown"

        override fun buildEvent(): ResponseLauncherVersions {
            return ResponseLauncherVersions(this)
        }

        /**
         * Keeps the caller's list object itself, not a copy, so later changes to that list show in
         * the built event.
         */
        fun versions(versions: ArrayList<VersionInfo>) : Builder {
            this.versions = versions
            return this
        }

        fun currentVersion(currentVersion: String) : Builder {
            this.currentVersion = currentVersion
            return this
        }

        fun latestVersion(latestVersion: String) : Builder {
            this.latestVersion = latestVersion
            return this
        }
    }

    @GenericRecord.RecordField
    val versions = build.versions as ArrayList<VersionInfo>
    @GenericRecord.RecordField
    val currentVersion = build.currentVersion
    @GenericRecord.RecordField
    val latestVersion = build.latestVersion

    /**
     * One version entry holding a name, its change log and an order number; all three remain
     * mutable after construction.
     */
    class VersionInfo(name: String, changeLog: String, order: Int) : GenericRecord<String>() {
        @GenericRecord.RecordField
        var name = name

        @GenericRecord.RecordField
        var changeLog = changeLog

        @GenericRecord.RecordField
        var order = order
    }
}
