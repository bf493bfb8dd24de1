package brilato.records;

/**
 * A rotation in degrees around the x (tilt), y (turn) and z (roll) axes.
 */
public class Rotation extends Record {
    public double x;
    public double y;
    public double z;

    public Rotation() {
    }

    public Rotation(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Java's % keeps the sign of the dividend, so -90 stays -90 and is shifted to 270; 720 gives
     * 0.
     */
    static double normalize(double degrees) {
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }

    /**
     * The rotation that points the opposite way.
     */
    public Rotation invert() {
        // Negating tilt and turning by 180 flips every component of direction(): (10, 30) becomes
        // (350, 210).
        return new Rotation(normalize(-x), normalize(y + 180.0), z);
    }

    /**
     * The angle in degrees, from 0 to 180, between the directions that this and the other rotation
     * point in.
     */
    public double angleTo(Rotation other) {
        double[] a = direction();
        double[] b = other.direction();
        double dot = a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
        // Rounding can put the dot product of two unit vectors just past ±1, where acos gives NaN.
        return Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, dot))));
    }

    private double[] direction() {
        double pitch = Math.toRadians(x);
        double yaw = Math.toRadians(y);
        return new double[]{Math.cos(pitch) * Math.sin(yaw), Math.sin(pitch), Math.cos(pitch) * Math.cos(yaw)};
    }
}
