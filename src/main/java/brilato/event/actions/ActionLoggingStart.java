/*
 * Deprecated event carrying a timestamp kept as a plain string and never parsed here, built only
 * through the nested Builder.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Deprecated
public class ActionLoggingStart extends Event {
  
  @GenericRecord.RecordField
  public final String timestamp;
  
  private ActionLoggingStart(Builder builder){
    super(builder);
    this.timestamp   = builder.timestamp ;
  }

  public static class Builder extends Event.Builder<ActionLoggingStart>{
    
    /**
     * Remains null when timestamp() is never called.
     */
    private String timestamp = null ;
    
    @Override
    public ActionLoggingStart buildEvent() {
        return new ActionLoggingStart(this);
    }
    
    public Builder timestamp(String timestamp){
      this.timestamp = timestamp;
      return this;
    }
  }
}
