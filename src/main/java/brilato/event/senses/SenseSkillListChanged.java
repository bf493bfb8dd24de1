/*
 * Event in the INTERFACE group that carries a ResponseSkillList as its state. The state is set on
 * the nested Builder and copied by the private constructor when buildEvent is called.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.event.responses.ResponseSkillList;

/**
 * Emitted when the list of running skills have changed
 *
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class SenseSkillListChanged extends Event {


    public final ResponseSkillList state;

    private SenseSkillListChanged(SenseSkillListChanged.Builder builder) {
        super(builder);
        state = builder.state;
    }

    public static class Builder extends Event.Builder<SenseSkillListChanged> {

        /**
         * Has no default, so the event's state is null unless state(...) was called before
         * buildEvent.
         */
        private ResponseSkillList state;

        @Override
        public SenseSkillListChanged buildEvent() {
            return new SenseSkillListChanged(this);
        }


        public SenseSkillListChanged.Builder state(ResponseSkillList state) {
            this.state = state;
            return this;
        }
    }

}
