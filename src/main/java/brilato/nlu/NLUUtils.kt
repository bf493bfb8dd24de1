package brilato.nlu

import brilato.nlu.grammar.Grammar
import brilato.util.Language

object NLUUtils {

    /**
     * The lines of the resource `<lang.main>/<SimpleName>.<ext>` beside the class of [obj], trimmed, without
     * blank lines and '#' comments.
     */
    fun readLangResource(obj: Any, ext: String, lang: Language): List<String> {
        // The path is relative, so it resolves in the package of obj's class. For example, class
        // Foo with ext "exm" looks for "<lang.main>/Foo.exm".
        val name = "${lang.main}/${obj.javaClass.simpleName}.$ext"
        val stream = obj.javaClass.getResourceAsStream(name)
                ?: throw InterpreterException("No resource $name for ${obj.javaClass.name}")
        return stream.bufferedReader(Charsets.UTF_8).use { reader ->
            reader.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        }
    }

    /**
     * The grammar of an entity in a language that has no built-in grammar for it: there is none.
     */
    fun findGrammar(entity: Entity, lang: Language): Grammar {
        // This always throws, so callers never get a grammar back from it.
        throw InterpreterException(LanguageNotSupportedException(entity.javaClass, lang).message)
    }
}
