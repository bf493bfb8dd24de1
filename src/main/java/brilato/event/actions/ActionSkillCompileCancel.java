/*
 * Event carrying a single id string, built only through the nested Builder since the constructor
 * is private.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillCompileCancel extends Event {

  @GenericRecord.RecordField
  public final String id;

  private ActionSkillCompileCancel(Builder builder) {
    super(builder);
    this.id = builder.id;
  }

  public static class Builder extends Event.Builder<ActionSkillCompileCancel> {

    /**
     * No initializer, so id stays null unless id() is called before buildEvent.
     */
    private String id;

    @Override
    public ActionSkillCompileCancel buildEvent() {
      return new ActionSkillCompileCancel(this);
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

  }
}
