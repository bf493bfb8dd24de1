/*
 * Deprecated event carrying one gestureFile string, which the private constructor copies from the
 * nested Builder, the only way to create it.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * An action event to load gestures from the given file
 *
 */
@Deprecated
public class ActionGesturesLoad extends Event {
  
  @GenericRecord.RecordField
  public final String gestureFile;
  
    private ActionGesturesLoad(Builder builder){
    super(builder);
    this.gestureFile   = builder.gestureFile;
  }

  public static class Builder extends Event.Builder<ActionGesturesLoad>{
    
    /**
     * Null until gestureFile() is called; buildEvent passes it through without any check.
     */
    private String gestureFile = null;
    
    @Override
    public ActionGesturesLoad buildEvent() {
        return new ActionGesturesLoad(this);
    }

    public Builder gestureFile(String gestureFile){
      this.gestureFile = gestureFile;
      return this;
    }
  }
}
