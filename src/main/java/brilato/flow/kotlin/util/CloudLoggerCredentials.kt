/*
 * Holds the user id, session keys, bucket and region that an S3Logger uses to build its client.
 */
package brilato.flow.kotlin.util

import brilato.records.Record

class CloudLoggerCredentials(var uuid: String? = null, var key: String? = null, var secret: String? = null, var token: String? = null, var bucket: String = "furhat-users", var region: String = "eu-west-1"): Record()
