/*
 * Event carrying one doRandom flag, copied from the nested Builder by the private constructor, so
 * Builder is the only way to create it.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSetRandomGestures extends Event {
  
  @GenericRecord.RecordField
  public final Boolean doRandom;
  
  private ActionSetRandomGestures(Builder builder){
    super(builder);
    this.doRandom = builder.doRandom;
  }

  public static class Builder extends Event.Builder<ActionSetRandomGestures> {
    
    /**
     * Starts false; the setter takes a boxed Boolean, so null can still be stored.
     */
    private Boolean doRandom = false;

    @Override
    public ActionSetRandomGestures buildEvent() {
        return new ActionSetRandomGestures(this);
    }

    public Builder doRandom(Boolean doRandom){
        this.doRandom = doRandom;
        return this;
    }
  }
}
