/*
 * Event carrying a GenericRecord of Item entries together with a sensor name string, assembled
 * through a chaining Builder whose two fields start as null.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Item;

/**
 * Shares the REDIRECT_FIRMWARE group with SenseKeyUp.
 */
@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseItems extends Event {

    @GenericRecord.RecordField
    public final GenericRecord<Item> items;

    @GenericRecord.RecordField
    public final String sensor;

    private SenseItems(SenseItems.Builder build) {
        super(build);
        this.sensor = build.sensor;
        // Reference assignment, so the event holds the builder's record itself.
        this.items = build.items;
    }

    public static class Builder extends Event.Builder<SenseItems> {
        private GenericRecord<Item> items = null;
        private String sensor = null;

        @Override
        public SenseItems buildEvent() {
            return new SenseItems(this);
        }

        public Builder items(GenericRecord<Item> items) {
            this.items = items;
            return this;
        }

        public Builder sensor(String sensor) {
            this.sensor = sensor;
            return this;
        }
    }
}
