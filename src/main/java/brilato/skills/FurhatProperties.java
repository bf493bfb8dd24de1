package brilato.skills;

import brilato.event.Event;
import brilato.event.actions.ActionAttend;
import brilato.event.monitors.MonitorAttend;
import brilato.event.monitors.MonitorListenStart;
import brilato.event.monitors.MonitorSpeechStart;
import brilato.records.Location;
import brilato.records.User;

/**
 * Keeps track of certain properties of the robot,
 * currently what the robot is attending and whether it is speaking or is listening to the user.
 *
 */
class FurhatProperties {

    /**
     * The user that Furhat is currently attending.
     */
    protected static String attendingUser = null;

    /**
     * Set from the same MonitorAttend event as attendingUser.
     */
    protected static Location attendingLocation = null;

    /**
     * If the robot is speaking or not.
     */
    private static boolean speaking = false;

    /**
     * If the robot is listening or not.
     */
    private static boolean listening = false;

    /**
     * State is static, so every instance reads the same values. Both fields are overwritten on
     * every MonitorAttend, so the latest event alone defines what is attended.
     */
    static void updateAttending(MonitorAttend event) {
        attendingUser = event.target;
        attendingLocation = event.location;
    }

    /**
     * Checks if the provided user is currently being attended by Furhat. Note that the method will always return
     * false if the user is null.
     * @param  user  The user to check for
     * @return If the user is being attended or not.
     */
    public boolean isAttending(User user) {
        // ALL_USERS counts as attending every non-null user.
        return user != null && attendingUser != null && (attendingUser.equals(ActionAttend.ALL_USERS) || attendingUser.equals(user.getId()));
    }

    /**
     * Checks if Furhat is currently attending any user.
     *
     * @return If any user is being attended or not.
     */
    public boolean isAttendingUser() {
        return attendingUser != null;
    }

    public boolean isAttendingAll() {
        return attendingUser != null && attendingUser.equals(ActionAttend.ALL_USERS);
    }

    /**
     * Checks if Furhat is currently attending the location specified
     *
     * @param location  The location to check for
     * @return If the location is being attended or not.
     */
    public boolean isAttending(Location location) {
        // The match relies on Location.equals.
        return location != null && attendingLocation != null && attendingLocation.equals(location);
    }

    /**
     * Checks if Furhat is currently attending any location.
     *
     * @return If any location is being attended or not.
     */
    public boolean isAttendingLocation() {
        return attendingLocation != null;
    }


    protected static void updateSpeaking(Event event) {
        // Any event other than MonitorSpeechStart clears the flag, so only speech start and end
        // events should be passed in.
        speaking = event instanceof MonitorSpeechStart;
    }

    protected static void updateListening(Event event) {
        // Same rule: MonitorListenStart sets the flag, and anything else, such as SenseSpeechEnd,
        // clears it.
        listening = event instanceof MonitorListenStart;
    }

    /**
     * Checks if Furhat is currently speaking or not.
     *
     * @return If Furhat is speaking or not.
     */
    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Checks if Furhat is currently listening or not.
     *
     * @return If Furhat is listening or not.
     */
    public boolean isListening() {
        return listening;
    }

}
