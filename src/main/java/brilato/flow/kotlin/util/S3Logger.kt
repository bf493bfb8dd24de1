/*
 * Uploads files to an Amazon S3 bucket using temporary session credentials. The credentials are
 * either passed in directly or fetched by getCredentialsFromAmazon, which exchanges a token over
 * HTTP for a user id and keys. When built from a token, the constructor also checks that the
 * bucket exists. put stores each file under uuid/folder/filename. createNullableS3Logger wraps
 * construction so that a missing token, or any of the setup failures it handles, yields null after
 * a warning instead of an exception.
 */
package brilato.flow.kotlin.util

import com.amazonaws.SdkClientException
import com.amazonaws.auth.AWSStaticCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3ClientBuilder

import brilato.flow.kotlin.JsonDialogLogger.logger

import java.io.File
import java.net.URISyntaxException

import khttp.get

import org.json.JSONException

class S3Logger constructor(
        val credentials: CloudLoggerCredentials,
) : CloudLogger {

    private val bucket = credentials.bucket
    private val region = credentials.region
    /**
     * This is declared after bucket and region because buildClient reads region, and initializers
     * run in order.
     */
    private val s3Client = buildClient()

    constructor(
            furhatToken: String,
            bucket: String,
            region: String
    ): this(getCredentialsFromAmazon(furhatToken, bucket, region)) {
        // This runs after the primary constructor, so s3Client already exists; a missing bucket
        // aborts construction with NoSuchBucketException.
        if (!s3Client.doesBucketExistV2(bucket)) throw NoSuchBucketException()
    }

    inner class NoSuchBucketException(): Exception()

    private  fun buildClient(): AmazonS3
    {
        val creds = BasicSessionCredentials(
                credentials.key,
                credentials.secret,
                credentials.token
        )

        return AmazonS3ClientBuilder.standard()
                .withRegion(region)
                .withCredentials(AWSStaticCredentialsProvider(creds))
                .build()
    }

    override fun put(file: File, folder: String)
    {
        // For example, uuid u1, folder logs/s1 and file a.json give the key u1/logs/s1/a.json.
        val path = "${credentials.uuid}/${folder}/${file.name}"
        s3Client.putObject(bucket, path, file)
    }

    companion object {
        internal fun getCredentialsFromAmazon(furhatToken: String, bucket: String, region: String): CloudLoggerCredentials {
            val authUrl = "https://cloud-service.example/api/files/aws/credentials?token=$furhatToken"
            val result = get(url = authUrl)
            // The response body must hold a data object with userId, key, secret and token
            // strings; a missing field raises JSONException.
            val jsonCredentials = result.jsonObject.getJSONObject("data")
            return CloudLoggerCredentials(
                    uuid = jsonCredentials.getString("userId"),
                    key = jsonCredentials.getString("key"),
                    secret = jsonCredentials.getString("secret"),
                    token = jsonCredentials.getString("token"),
                    bucket = bucket,
                    region = region
            )
        }
        internal fun createNullableS3Logger(cloudToken: String?, bucket: String, region: String): S3Logger? {
            // This stays null when cloudToken is null or when any caught setup failure occurs, so
            // callers must handle a null logger.
            var cloudLogger: S3Logger? = null
            try {
                if (cloudToken != null) cloudLogger = S3Logger(cloudToken, bucket, region)
            } catch (jse: JSONException) {
                logger.warn("""
                Failed to initialize S3 cloudLogger, this can be caused by cloud-service.example being down or 
                a wrong token being used.
                """.trimIndent())
            } catch (use: URISyntaxException) {
                logger.warn("""
                Failed to initialize S3 cloudLogger, due to wrongly formatted cloudToken
                """.trimIndent())
            } catch (nsbe: S3Logger.NoSuchBucketException) {
                logger.warn("""
                Failed to initialize S3 cloudLogger, due to the chosen bucket not existing: ${bucket}    
                """.trimIndent())
            } catch (sce: SdkClientException) {
                logger.warn("""
                Failed to initialize S3 cloudLogger, Amazon said:
                ${sce.message}
                """.trimIndent())
            }
            return cloudLogger
        }
    }
}
