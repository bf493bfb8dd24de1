/*
 * Event carrying an id, a category and a GenericRecord of string options, gathered by the nested
 * Builder and copied into final fields by the private constructor.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillCreateFile extends Event {

  @GenericRecord.RecordField
  public final String id;

  @GenericRecord.RecordField
  public final String category;

  /**
   * Receives the Builder's reference as is, so the event shares that record object; no copy is
   * made here.
   */
  @GenericRecord.RecordField
  public final GenericRecord<String> options;

  private ActionSkillCreateFile(Builder builder) {
    super(builder);
    this.id = builder.id;
    this.category = builder.category;
    this.options = builder.options;
  }

  public static class Builder extends Event.Builder<ActionSkillCreateFile> {

    /**
     * All three start null, and buildEvent passes along whatever was set without checks.
     */
    private String id;
    private String category;
    private GenericRecord<String> options;

    @Override
    public ActionSkillCreateFile buildEvent() {
      return new ActionSkillCreateFile(this);
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder options(GenericRecord<String> options) {
      this.options = options;
      return this;
    }

  }
}
