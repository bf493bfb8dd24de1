/*
 * Event listing skill GUIs, each as a GUIInfo record with name, address and port, held in a single
 * list set on the Builder.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Record;

import java.util.List;

public class ResponseSkillGUIList  extends Event {

    @GenericRecord.RecordField
    public final List<GUIInfo> portsToGUI;

    private ResponseSkillGUIList (Builder build) {
        super(build);
        this.portsToGUI = build.portsToGUI;
    }

    public static class Builder extends Event.Builder<ResponseSkillGUIList> {

        private List<GUIInfo> portsToGUI = null;
        public Builder() {}
        @Override
        public ResponseSkillGUIList buildEvent() {
            return new ResponseSkillGUIList(this);
        }
        public Builder portsToGUI (List<GUIInfo> portsToGUI) {
            this.portsToGUI = portsToGUI;
            return this;
        }
    }

    /**
     * Mutable record: its fields are public and non-final and it declares no constructor, so
     * values are assigned after creation through the implicit no-argument constructor.
     */
    public static class GUIInfo extends Record {

        @RecordField
        public String name;

        @RecordField
        public String address;

        @RecordField
        public Integer port;
    }

}
