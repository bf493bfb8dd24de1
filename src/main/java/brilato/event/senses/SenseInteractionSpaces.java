/*
 * Immutable event holding the interaction space configuration, in the REDIRECT_FIRMWARE group.
 * Callers set the spaces on the nested Builder, and buildEvent passes the builder to the private
 * constructor.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.records.Space;

import java.util.ArrayList;
import java.util.List;

/**
 * Space configuration of interaction area of this Furhat.
 *
 */
@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseInteractionSpaces extends Event {


    public final List<Space> spaces;

    private SenseInteractionSpaces(Builder build) {
        super(build);
        // A null list from the builder becomes an empty ArrayList, so spaces is never null, even
        // when spaces(...) was never called.
        spaces = build.spaces==null?new ArrayList<>():build.spaces;
    }



    public static class Builder extends Event.Builder<SenseInteractionSpaces> {

        private List<Space> spaces = null;

        public Builder spaces(List<Space> spaces) {
            this.spaces=spaces;
            return this;
        }


        @Override
        public SenseInteractionSpaces buildEvent() {
            return new SenseInteractionSpaces(this);
        }
    }
}
