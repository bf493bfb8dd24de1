/*
 * Event carrying one userId string, built through the nested Builder; the constructor is
 * protected, so subclasses may use it too.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSetCurrentUser extends Event {
  
  @GenericRecord.RecordField
  public final String userId;

  protected ActionSetCurrentUser(Builder builder){
    super(builder);
    this.userId   = builder.userId;
  }

  public static class Builder extends Event.Builder<ActionSetCurrentUser>{
    
    /**
     * Null unless userId() is called before buildEvent.
     */
    private String userId = null;
    
    @Override
    public ActionSetCurrentUser buildEvent() {
        return new ActionSetCurrentUser(this);
    }
    
    public Builder userId(String userId){
      this.userId = userId;
      return this;
    }
  }
}
