/*
 * Singleton that translates text between a spoken and an internal language through the Google
 * Cloud Translation client. enable builds the client from default credentials and then sets both
 * languages and the enabled flag, while disable only clears the flag and keeps the client. Both
 * translate methods read the shared client and language fields. If no client has ever been built,
 * either method throws at the !! operator.
 */
package brilato.flow.kotlin

import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.cloud.translate.Translation

import brilato.util.CommonUtils
import brilato.util.Language

object Translator {
    private val logger = CommonUtils.getLogger(Translator::class.java)

    var enabled: Boolean = false
    var spokenLanguage : Language = Language.ENGLISH_US
    var internalLanguage : Language = Language.ENGLISH_US

    private var service: Translate? = null

    fun enable(spokenLanguage : Language, internalLanguage : Language) {
        // A client built by an earlier call is reused. If building fails, the method returns
        // before changing either language or the flag, so enabled stays as it was.
        if (Translator.service == null) {
            try {
                Translator.service = TranslateOptions.getDefaultInstance().service
            } catch (e: Exception) {
                logger.error("Could not initialize Google Translator service, need to set GOOGLE_APPLICATION_CREDENTIALS")
                return
            }
        }
        Translator.spokenLanguage = spokenLanguage
        Translator.internalLanguage = internalLanguage
        Translator.enabled = true
    }

    fun disable() {
        Translator.enabled = false
    }

    fun translateFromSpoken(text: String) : String {
        // Each language's main value becomes the source option and the target option;
        // translateToSpoken swaps the two.
        val translation: Translation = service!!.translate(text,
                Translate.TranslateOption.sourceLanguage(spokenLanguage.main),
                Translate.TranslateOption.targetLanguage(internalLanguage.main))

        return translation.translatedText
    }

    fun translateToSpoken(text  :String) : String {
        val translation: Translation = service!!.translate(text,
                Translate.TranslateOption.sourceLanguage(internalLanguage.main),
                Translate.TranslateOption.targetLanguage(spokenLanguage.main))

        return translation.translatedText
    }
}
