/*
 * Marker event in the INTERFACE group with no fields of its own. Its Builder only creates the
 * instance, passing itself to the base constructor.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Emitted when this skill is not interacting
 *
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class SenseSkillIdle extends Event {


    private SenseSkillIdle(SenseSkillIdle.Builder builder) {
        super(builder);

    }

    public static class Builder extends Event.Builder<SenseSkillIdle> {
        @Override
        public SenseSkillIdle buildEvent() {
            return new SenseSkillIdle(this);
        }
    }


}
