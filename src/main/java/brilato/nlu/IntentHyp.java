package brilato.nlu;

import brilato.records.Record;

/**
 * This is a representation of an intent hypothesis towards the user's input.
 */
public class IntentHyp extends Record implements Comparable<IntentHyp> {

    /**
     * The confidence of the intent.
     */
    public double conf;

    /**
     * The intent instance.
     */
    public IntentInstance intent;

    /**
     * Leaves intent null and conf at 0.
     */
    public IntentHyp() {
    }

    public IntentHyp(IntentInstance intent, double conf) {
        this.intent = intent;
        this.conf = conf;
    }

    /**
     * Compares the hypothesis to another one, by comparing their confidence
     * @param o
     * @return the comparison
     */
    public int compareTo(IntentHyp o) {
        // The arguments are swapped, so sorting puts the highest confidence first; for example,
        // 0.9 comes before 0.4.
        return Double.compare(o.conf, conf);
    }
}
