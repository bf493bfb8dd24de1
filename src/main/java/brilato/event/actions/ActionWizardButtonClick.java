/*
 * Carries a button id string as an immutable event. The id is collected on the nested builder and
 * copied into a final field by the private constructor when buildEvent runs.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionWizardButtonClick extends Event {
    /**
     * Has the record-field annotation; it is null when the builder's setter was never used.
     */
    @GenericRecord.RecordField
    public final String buttonID;

    private ActionWizardButtonClick(Builder build) {
        super(build);
        buttonID = build.buttonID;
    }

    public static class Builder extends Event.Builder<ActionWizardButtonClick> {
        private String buttonID = null;

        @Override
        public ActionWizardButtonClick buildEvent() {
            return new ActionWizardButtonClick(this);
        }

        public Builder buttonID(String buttonID) {
            this.buttonID = buttonID;
            return this;
        }
    }
}
