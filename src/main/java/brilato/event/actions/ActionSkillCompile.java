/*
 * Event naming one id in its id field, produced only through the nested Builder because the
 * constructor is private.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillCompile extends Event {

  @GenericRecord.RecordField
  public final String id;

  private ActionSkillCompile(Builder builder) {
    super(builder);
    this.id = builder.id;
  }

  public static class Builder extends Event.Builder<ActionSkillCompile> {

    /**
     * Has no initializer, so id is null unless id() is called before buildEvent.
     */
    private String id;

    @Override
    public ActionSkillCompile buildEvent() {
      return new ActionSkillCompile(this);
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

  }
}
