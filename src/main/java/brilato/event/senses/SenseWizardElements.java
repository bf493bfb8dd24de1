/*
 * Event carrying a list of StateWizardElements, which is set on the nested Builder and stored by
 * the private constructor when buildEvent runs.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.flow.kotlin.StateWizardElements;

import java.util.List;

/**
 *
 * Event sent from the interface when an interaction element is
 * added to the wizard GUI
 */
public class SenseWizardElements extends Event{


    public final List<StateWizardElements> stateElements;

    private SenseWizardElements(SenseWizardElements.Builder build) {
        super(build);
        stateElements = build.stateElements;
    }


    public static class Builder extends Event.Builder<SenseWizardElements> {

        /**
         * Unlike in the interaction spaces event, a missing list is not replaced, so stateElements
         * is null when the setter was never called.
         */
        private List<StateWizardElements> stateElements = null;

        public Builder stateElements(List<StateWizardElements> stateElements) {
            this.stateElements = stateElements;
            return this;
        }


        @Override
        public SenseWizardElements buildEvent() {
            return new SenseWizardElements(this);
        }
    }


}
