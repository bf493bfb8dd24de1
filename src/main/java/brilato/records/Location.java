package brilato.records;

/**
 * A point in the robot's frame, in meters: x to the side, y up, z forward from the robot.
 */
public class Location extends Record {
    public double x;
    public double y;
    public double z;

    public Location() {
    }

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location(int x, int y, int z) {
        this((double) x, (double) y, (double) z);
    }

    public double distance(Location other) {
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public Location subtract(Location other) {
        return new Location(x - other.x, y - other.y, z - other.z);
    }

    /**
     * The rotation, in degrees from 0 to 360, that points from the origin towards this location:
     * y turns around the up axis (0 is straight ahead), x tilts up or down.
     */
    public Rotation toRotation() {
        // atan2(x, z) is 0 straight ahead and grows towards +x; x = 1, z = 1 gives a yaw of 45.
        double yaw = Math.toDegrees(Math.atan2(x, z));
        double pitch = Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        // Negative angles wrap into 0 to 360, so a pitch of -30 (downwards) becomes 330. Roll is
        // always 0.
        return new Rotation(Rotation.normalize(pitch), Rotation.normalize(yaw), 0.0);
    }
}
