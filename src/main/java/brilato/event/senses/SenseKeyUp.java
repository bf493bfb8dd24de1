/*
 * Event holding one key name string, set through a chaining Builder and null by default; it is in
 * the REDIRECT_FIRMWARE group, like SenseItems.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseKeyUp extends Event {

    @GenericRecord.RecordField
    public final String keyName;

    private SenseKeyUp(SenseKeyUp.Builder build) {
        super(build);
        this.keyName = build.keyName;
    }

    public static class Builder extends Event.Builder<SenseKeyUp> {
        private String keyName = null;

        @Override
        public SenseKeyUp buildEvent() {
            return new SenseKeyUp(this);
        }

        public Builder keyName(String keyName) {
            this.keyName = keyName;
            return this;
        }
    }
}
