package brilato.records;

/**
 * A part of a user's body, such as the head, with its location and rotation.
 */
public class BodyPart extends Record {
    public Location location;
    public Rotation rotation;

    public BodyPart() {
    }

    /**
     * Only the location is set; rotation stays null until assigned.
     */
    public BodyPart(Location location) {
        this.location = location;
    }
}
