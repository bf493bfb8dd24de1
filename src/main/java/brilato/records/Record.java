package brilato.records;

/**
 * A record whose dynamic fields hold any kind of value.
 */
public class Record extends GenericRecord<Object> {

    /**
     * Subclasses such as Location and Rotation chain to this constructor implicitly.
     */
    public Record() {
    }
}
