/*
 * Maps a disk path under assets/ to classpath form, e.g. assets/web becomes /web.
 */
@file:JvmName("GUIServerKt")

package brilato.skills

internal fun convertPathForJar(path: String): String {
    if (path.startsWith("assets/")) {
        return path.substringAfter("assets")
    } else {
        return path
    }
}
