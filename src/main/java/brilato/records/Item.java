package brilato.records;

/**
 * Data sent by the robot; its keys are kept as dynamic fields.
 */
public class Item extends Record {
}
