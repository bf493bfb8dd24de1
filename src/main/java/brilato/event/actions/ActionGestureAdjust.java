/*
 * Pairs a gesture name with a Double value; the nested Builder collects both and the private
 * constructor freezes them into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * An action event to adjust the angle of the base gesture specified
 *
 */
public class ActionGestureAdjust extends Event {
  
  @GenericRecord.RecordField
  public final String name;
  
  @GenericRecord.RecordField
  public final Double value;
  
  private ActionGestureAdjust(Builder builder){
    super(builder);
    this.name   = builder.name ;
    this.value = builder.value;
  }

  public static class Builder extends Event.Builder<ActionGestureAdjust>{
    
    /**
     * Both default to null, so an event built without name() and value() carries nulls; nothing
     * here validates either one.
     */
    private String name = null ;
    private Double value = null;
    
    @Override
    public ActionGestureAdjust buildEvent() {
        return new ActionGestureAdjust(this);
    }
    
    public Builder name(String name){
      this.name = name;
      return this;
    }

    /**
     * Accepts a boxed Double, so null is a possible value.
     */
    public Builder value(Double value){
      this.value = value;
      return this;
    }
  }
}
