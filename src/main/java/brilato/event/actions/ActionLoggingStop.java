/*
 * Deprecated event with no fields of its own; everything it carries comes from the base Event
 * builder.
 */
package brilato.event.actions;

import brilato.event.Event;

@Deprecated
public class ActionLoggingStop extends Event {
  
    private ActionLoggingStop(Builder builder){
    super(builder);
  }

  public static class Builder extends Event.Builder<ActionLoggingStop>{
    
    @Override
    public ActionLoggingStop buildEvent() {
        return new ActionLoggingStop(this);
    }
  }
}
