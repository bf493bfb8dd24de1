/*
 * Defines a REDIRECT_FIRMWARE-group event listing an agent name and its tickets. Each ticket holds
 * a name and a list of clients, and each client carries a name, an address and a subscribes
 * string. The Builder gathers the agent name and tickets, and buildEvent hands it to the private
 * constructor, which runs Event's constructor before copying both.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Record;

import java.util.ArrayList;
import java.util.List;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorBrokerClients extends Event {

    @GenericRecord.RecordField
    public final String agent_name;

    @GenericRecord.RecordField
    public final List<Ticket> tickets;

    private MonitorBrokerClients(Builder builder) {
        super(builder);

        this.agent_name = builder.agent_name;
        this.tickets = builder.tickets;
    }

    public static class Builder extends Event.Builder<MonitorBrokerClients> {
        private String agent_name;
        /**
         * Starts as an empty list, so an event built without calling tickets(...) carries an empty
         * list rather than null.
         */
        private List<Ticket> tickets = new ArrayList<>();

        @Override
        public MonitorBrokerClients buildEvent() {
            return new MonitorBrokerClients(this);
        }

        public Builder tickets(List<Ticket> tickets) {
            // Stores the given list itself, not a copy, so later changes to that list show through
            // the built event.
            this.tickets = tickets;
            return this;
        }

        public Builder agent_name(String agent_name) {
            this.agent_name = agent_name;
            return this;
        }
    }

    public static class Ticket extends Record {
        @GenericRecord.RecordField
        public String name;

        @GenericRecord.RecordField
        public List<Client> clients;
    }

    public static class Client extends Record {
        @GenericRecord.RecordField
        public String name;

        @GenericRecord.RecordField
        public String address;

        @GenericRecord.RecordField
        public String subscribes;
    }
}
