/*
 * Pairs a gesture name with a Double value; the nested Builder gathers both and the private
 * constructor copies them into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * An action event to set the named gesture to the specified value
 *
 */
public class ActionGestureSet extends Event {
  
  @GenericRecord.RecordField
  public final String name;
  
  @GenericRecord.RecordField
  public final Double value;
  
  private ActionGestureSet(Builder builder){
    super(builder);
    this.name   = builder.name ;
    this.value = builder.value;
  }

  public static class Builder extends Event.Builder<ActionGestureSet>{
    
    /**
     * Both start null, so an event built without setting them carries nulls; no check happens
     * before buildEvent.
     */
    private String name = null ;
    private Double value = null;
    
    @Override
    public ActionGestureSet buildEvent() {
        return new ActionGestureSet(this);
    }
    
    public Builder name(String name){
      this.name = name;
      return this;
    }

    /**
     * Accepts a boxed Double, so null may be passed through.
     */
    public Builder value(Double value){
      this.value = value;
      return this;
    }
  }
}
