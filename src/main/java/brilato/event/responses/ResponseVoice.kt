/*
 * Response event in the INTERFACE group that reports the current voice, the list of available
 * synthesizer voices and synthesizer authentication details. Values go through the Builder's
 * chained setters into the private constructor. There, the three properties are marked with
 * GenericRecord.RecordField.
 */
package brilato.event.responses

import brilato.event.Event
import brilato.records.GenericRecord
import brilato.records.Record
import brilato.records.SynthesizerAuthDetails
import brilato.util.Gender
import brilato.util.Language

@Event.OfGroup(Event.EventGroup.INTERFACE)
class ResponseVoice private constructor(builder: Builder) : Event(builder) {

  /**
   * Describes one voice. Every field is mutable and defaults to null, so a voice can be created
   * empty and filled in afterwards.
   */
  class SynthesizerVoice(
      var name: String? = null,
      var uniqueName: String? = null,
      var language: Language? = null,
      var gender: Gender? = null,
      var synthesizer: String? = null
  ): Record()

  class Builder: Event.Builder<ResponseVoice>() {

    internal var voice: String? = null

    internal var voiceList: List<SynthesizerVoice>? = null

    /**
     * Each Builder starts with its own fresh SynthesizerAuthDetails, so the built event never
     * carries null here, even when pollyAuthDetails() is not called.
     */
    internal var pollyAuthDetails: SynthesizerAuthDetails = SynthesizerAuthDetails()

    override fun buildEvent(): ResponseVoice {
      return ResponseVoice(this)
    }

    fun pollyAuthDetails(pollyAuthDetails: SynthesizerAuthDetails): Builder {
      this.pollyAuthDetails = pollyAuthDetails
      return this
    }

    fun voice(voice: String?): Builder {
      this.voice = voice
      return this
    }

    /**
     * Null is accepted and passed through, so the event's voiceList can be null as well as empty.
     */
    fun voiceList(voiceList: List<SynthesizerVoice>?): Builder {
      this.voiceList = voiceList
      return this
    }
  }

  @GenericRecord.RecordField
  val voice: String? = builder.voice

  @GenericRecord.RecordField
  val voiceList: List<SynthesizerVoice>? = builder.voiceList

  @GenericRecord.RecordField
  val pollyAuthDetails: SynthesizerAuthDetails = builder.pollyAuthDetails

}
