/*
 * Defines the CereProc voice William (male, British English) as a singleton and attaches two
 * nested holders: Vocal, a set of compile-time markup strings for nonverbal sounds, and Audio, a
 * prerecorded clip. Callers splice a Vocal constant into the text they send to the voice, so the
 * markup reaches the synthesizer unchanged.
 */
package brilato.flow.kotlin.voice.cereproc

import brilato.flow.kotlin.voice.CereprocVoice
import brilato.util.Gender
import brilato.util.Language

/**
 * Kept for existing callers; the annotation's message names the replacement, and the compiler
 * flags each use of this object.
 */
@Deprecated("Replaced with the class brilato.flow.kotlin.voice.CereprocVoice.William")
object William : CereprocVoice("William", Gender.MALE, Language.ENGLISH_GB) {

    /**
     * Each constant is one spurt element: the audio attribute selects the recorded sound and the
     * element text is a readable label. Because they are const val, they are inlined at compile
     * time and can be concatenated or used in string templates like any string literal.
     */
    object Vocal {
        const val TUT = """<spurt audio="g0001_001">tut</spurt>"""
        const val TUT_TUT = """<spurt audio="g0001_002">tut tut</spurt>"""
        /**
         * Several constants share the same element text and differ only in the audio attribute;
         * COUGH_1, COUGH_2 and COUGH_3 all read COUGH but select distinct recordings, so the
         * constant chosen, not the label, picks the sound.
         */
        const val COUGH_1 = """<spurt audio="g0001_003">COUGH</spurt>"""
        const val COUGH_2 = """<spurt audio="g0001_004">COUGH</spurt>"""
        const val COUGH_3 = """<spurt audio="g0001_005">COUGH</spurt>"""
        const val CLEAR_THROAT = """<spurt audio="g0001_006">CLEAR THROAT</spurt>"""
        const val BREATH_IN = """<spurt audio="g0001_007">BREATH</spurt>"""
        /**
         * The three breath variants likewise all carry the label BREATH and differ by audio id
         * alone.
         */
        const val SHARP_INTAKE_OF_BREATH = """<spurt audio="g0001_008">BREATH</spurt>"""
        const val BREATH_IN_THROUGH_TEETH = """<spurt audio="g0001_009">BREATH</spurt>"""
        const val SIGH_HAPPY = """<spurt audio="g0001_010">SIGH</spurt>"""
        const val SIGH_SAD = """<spurt audio="g0001_011">SIGH</spurt>"""
        const val HMM_QUESTION = """<spurt audio="g0001_012">hm</spurt>"""
        const val HMM_YES = """<spurt audio="g0001_013">hm</spurt>"""
        const val HMM_THINKING = """<spurt audio="g0001_014">hm</spurt>"""
        const val UMM_1 = """<spurt audio="g0001_015">ehm</spurt>"""
        const val UMM_2 = """<spurt audio="g0001_016">ehm</spurt>"""
        const val ERR_1 = """<spurt audio="g0001_017">ehm</spurt>"""
        const val ERR_2 = """<spurt audio="g0001_018">eh</spurt>"""
        const val GIGGLE_1 = """<spurt audio="g0001_019">GIGGLE</spurt>"""
        const val GIGGLE_2 = """<spurt audio="g0001_020">GIGGLE</spurt>"""
        const val LAUGH_1 = """<spurt audio="g0001_021">LAUGH</spurt>"""
        const val LAUGH_2 = """<spurt audio="g0001_022">LAUGH</spurt>"""
        const val LAUGH_3 = """<spurt audio="g0001_023">LAUGH</spurt>"""
        const val LAUGH_4 = """<spurt audio="g0001_024">LAUGH</spurt>"""
        const val AH_POSITIVE = """<spurt audio="g0001_025">ah</spurt>"""
        const val AH_NEGATIVE = """<spurt audio="g0001_026">ah</spurt>"""
        const val YEAH_QUESTION = """<spurt audio="g0001_027">yeah</spurt>"""
        const val YEAH_POSITIVE = """<spurt audio="g0001_028">yeah</spurt>"""
        const val YEAH_RESIGNED = """<spurt audio="g0001_029">yeah</spurt>"""
        const val SNIFF_1 = """<spurt audio="g0001_030">SNIFF</spurt>"""
        const val SNIFF_2 = """<spurt audio="g0001_031">SNIFF</spurt>"""
        const val ARGH_1 = """<spurt audio="g0001_032">ARGH</spurt>"""
        const val ARGH_2 = """<spurt audio="g0001_033">ARGH</spurt>"""
        const val UGH = """<spurt audio="g0001_034">ugh</spurt>"""
        const val OCHT = """<spurt audio="g0001_035">ocht</spurt>"""
        const val YAY = """<spurt audio="g0001_036">yay</spurt>"""
        const val OH_POSITIVE = """<spurt audio="g0001_037">oh</spurt>"""
        const val OH_NEGATIVE = """<spurt audio="g0001_038">oh</spurt>"""
        const val SARCASTIC_NOISE = """<spurt audio="g0001_039">NOISE</spurt>"""
        const val YAWN_1 = """<spurt audio="g0001_040">YAWN</spurt>"""
        const val YAWN_2 = """<spurt audio="g0001_041">YAWN</spurt>"""
        const val SNORE = """<spurt audio="g0001_042">SNORE</spurt>"""
        const val SNORE_PHEW = """<spurt audio="g0001_043">SNORE</spurt>"""
        const val ZZZ = """<spurt audio="g0001_044">ZZZ</spurt>"""
        const val RASPBERRY_1 = """<spurt audio="g0001_045">RASPBERRY</spurt>"""
        const val RASPBERRY_2 = """<spurt audio="g0001_046">RASPBERRY</spurt>"""
        const val BRRR_COLD = """<spurt audio="g0001_047">BRR</spurt>"""
        const val SNORT = """<spurt audio="g0001_048">SNORT</spurt>"""
        const val HA_HA_SARCASTIC = """<spurt audio="g0001_050">ha ha</spurt>"""
        const val DOH = """<spurt audio="g0001_051">doh</spurt>"""
        const val GASP = """<spurt audio="g0001_052">GASP</spurt>"""
    }

    /**
     * Unlike Vocal, this holds a runtime Audio object built from a clip location and its spoken
     * text, so it is a val initialized when Audio is first accessed, not a constant.
     */
    object Audio {
        val mhm_ack_2 = brilato.flow.kotlin.Audio("http://www.voicehost.example/mhm_ack_2.wav", "mhm")
    }

}
