/*
 * Event giving a skill GUI's name, port and address, built through the nested Builder and copied
 * into final fields by the private constructor.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ResponseSkillGUIName extends Event {

    @GenericRecord.RecordField
    public final String name;

    @GenericRecord.RecordField
    public final Integer port;


    @GenericRecord.RecordField
    public final String address;

    private ResponseSkillGUIName(Builder builder) {
        super(builder);
        this.name = builder.name;
        this.port = builder.port;
        this.address = builder.address;
    }

    public static class Builder extends Event.Builder<ResponseSkillGUIName> {
        private String name;
        private Integer port;
        /**
         * The only default that is not null: a builder given name("main").port(8080) builds an
         * event with address "localhost" unless address(...) overrides it.
         */
        private String address = "localhost";
        public Builder() {
        }

        @Override
        public ResponseSkillGUIName buildEvent() {
            return new ResponseSkillGUIName(this);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
        /**
         * port is boxed, so leaving it unset gives null, not 0.
         */
        public Builder port(Integer port) {
            this.port = port;
            return this;
        }

        public Builder address (String address) {
            this.address = address;
            return this;
        }
    }
}
