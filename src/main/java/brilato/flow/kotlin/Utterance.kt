/*
 * Turns a list of builder parts into the sequence of parts to be spoken. Random and block parts
 * are first flattened out. Then each run of text and behavior parts is merged into one
 * text-with-behaviors part, and a "//" inside the text ends the run. The class can also render
 * itself as plain text, and supports concatenation and per-part mapping.
 */
package brilato.flow.kotlin

import brilato.util.CommonUtils

private val logger = CommonUtils.getLogger(Utterance::class.java)

class Utterance(val parts: List<UtteranceBuilderPart>) {

    // Treats the flattened list as a queue read from the front. The inner loop can push a part
    // back to the front, so the outer loop handles it next. Parts of unknown type are logged and
    // dropped.
    fun partition(): List<UtterancePart> {
        val output = mutableListOf<UtterancePart>()
        val currentParts = flatten(parts).toMutableList()
        while (currentParts.size > 0) {
            val part = currentParts.removeAt(0)

            if (part is BlockingBehaviorUtterancePart
                    || part is Audio
                    || part is FutureUtterancePart
                    || part is BehaviorUtterancePart) {
                output.add(part as UtterancePart)
            } else if (part is TextUtterancePart) {
                var txt = ""
                var behaviorUtteranceParts = mutableListOf<BehaviorUtterancePart>()
                var p: UtteranceBuilderPart = part
                while (true) {
                    if (p is TextUtterancePart) {
                        if (p.text.contains(UTTERANCE_SPLIT_STRING)) {
                            // Everything after the first "//" is pushed back and becomes a separate utterance part
                            val parts = p.text.split(UTTERANCE_SPLIT_STRING, limit = 2)
                            txt = txt.append(parts[0])
                            // The remainder goes back on the queue and starts a new run. With "Hi
                            // //" the remainder is an empty text part, which later yields blank
                            // text and no behaviors, so nothing is emitted for it.
                            p = TextUtterancePart(parts[1])
                            currentParts.add(0, p)
                            break
                        } else {
                            txt = txt.append(p.text)
                        }
                    } else if (p is BehaviorUtterancePart) {
                        // Each run of consecutive behavior parts adds one action mark and one
                        // merged part. For example, "Hi", behavior A, behavior B, "there" gives
                        // the text "Hi <mark name=\"action\"/> there" with a single part holding
                        // the behaviors of both A and B.
                        txt = txt.append("<mark name=\"action\"/>")
                        val actions = mutableListOf<BehaviorUtteranceBuilderPart>()
                        actions.addAll(p.behaviors)
                        while (currentParts.size > 0){
                            if (currentParts[0] is BehaviorUtterancePart) {
                                val pp = currentParts.removeAt(0) as BehaviorUtterancePart
                                p = pp
                                actions.addAll(pp.behaviors)
                            } else break
                        }
                        behaviorUtteranceParts.add(BehaviorUtterancePart(actions))
                    } else {
                        // Any other part type ends the run and is returned to the queue for the
                        // outer loop.
                        currentParts.add(0, p)
                        break
                    }

                    if (currentParts.isEmpty()) {
                        break
                    }
                    p = currentParts.removeAt(0)
                }

                if (txt.isNotBlank()) {
                    output.add(TextWithBehaviorsUtterancePart(txt, behaviorUtteranceParts))
                } else {
                    // With no spoken text, the collected behaviors are emitted as standalone
                    // parts.
                    output.addAll(behaviorUtteranceParts)
                }

            } else {
                logger.error("Unknown UtterancePart class: ${part.javaClass}")
            }
        }

        return output
    }

    // Recursive, so nested blocks and random selections are expanded to any depth.
    private fun flatten(parts: List<UtteranceBuilderPart>): List<UtteranceBuilderPart> {
        fun expand(part: UtteranceBuilderPart): List<UtteranceBuilderPart> {
            return when (part) {
                is RandomUtterancePart -> expand(part.select)
                is BlockUtterancePart -> flatten(part.parts)
                else -> listOf(part)
            }
        }
        return parts.flatMap(::expand)
    }

    fun  map(mapper: (UtteranceBuilderPart) -> UtteranceBuilderPart): Utterance {
        return Utterance(parts = parts.map(mapper))
    }


    // Blank text is ignored. Added text is trimmed and joined with a single space.
    fun String.append(text: String) = when {
            text.isBlank() -> this
            this.isBlank() -> text.trim()
            else -> "$this ${text.trim()}"
    }

    fun toText() : String {
        // Tags such as the action mark are removed, and each future is waited on. Parts of other
        // kinds add empty strings that still take a separator.
        return this.partition().map { when (it) {
            is TextWithBehaviorsUtterancePart -> it.text.replace(Regex("<.*?>"), "")
            is FutureUtterancePart -> try { it.task.get() as String } catch (e: Exception) { e.printStackTrace(); "FAILED TO RUN FUTURE" }
            else -> ""
        } }.joinToString(" ")
    }

    // Concatenates the raw parts, so adjacent text from both utterances can merge when
    // partitioned.
    operator fun plus(utt: Utterance): Utterance {
        return Utterance(this.parts + utt.parts)
    }

}
