/*
 * Event holding a text string plus two flags, ifNotInBehavior and abort, each copied from the
 * Builder into final fields by the private constructor, so Builder is the only way to create one.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionBehavior extends Event {
  
  @GenericRecord.RecordField
  public final String text;
  
  @GenericRecord.RecordField
  public final Boolean ifNotInBehavior;

  @GenericRecord.RecordField
  public final Boolean abort;

  private ActionBehavior(Builder builder){
    super(builder);
    this.text   = builder.text;
    this.ifNotInBehavior = builder.ifNotInBehavior;
    this.abort = builder.abort;
  }

  public static class Builder extends Event.Builder<ActionBehavior>{

    /**
     * With no setters called, text stays null and both flags are false.
     */
    private String text = null ;
    private Boolean ifNotInBehavior = false;
    private Boolean abort = false;

    @Override
    public ActionBehavior buildEvent() {
      return new ActionBehavior(this);
    }

    public Builder text(String text){
      this.text = text;
      return this;
    }

    public Builder ifNotInBehavior(Boolean bool){
      this.ifNotInBehavior = bool;
      return this;
    }

    /**
     * Takes a primitive boolean, so abort can never become null, while ifNotInBehavior accepts a
     * boxed Boolean and can.
     */
    public Builder abort(boolean abort){
      this.abort = abort;
      return this;
    }
  }
}
