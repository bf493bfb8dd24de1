/*
 * Exception whose message names the unsupported language and class.
 */
package brilato.nlu

import brilato.util.Language

class LanguageNotSupportedException(var clazz : Class<*>, var language: Language): Exception("Language " + language + " not supported for " + clazz.name)
