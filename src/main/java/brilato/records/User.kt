package brilato.records

import brilato.event.Event
import brilato.event.senses.SenseUserGesture
import brilato.event.senses.SenseUserGestureEnd
import brilato.flow.kotlin.NullSafeUserDataDelegate
import brilato.skills.emotions.EmotionState
import brilato.skills.emotions.UserGestures
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class User() : Record() {

    companion object {
        /**
         * The id used when nobody is attended or referred to.
         */
        val NOBODY_ID: String = "nobody"


        /**
         * The user representing nobody. Only the id is set to [NOBODY_ID] and will only match other users with the same
         * [NOBODY_ID].
         */
        val NOBODY = User(NOBODY_ID)


        val SYSTEM_ID: String = "system"
    }

    constructor(givenId: String) : this() {
        id = givenId
    }

    /**
     * A unique identifier of the user.
     */
    lateinit var id: String

    /**
     * The head of the user, holding its sensed location and rotation.
     */
    var head: BodyPart = BodyPart(Location(0.0, 0.0, 1.0))

    var isEngaged: Boolean = false

    var isVirtual: Boolean = false

    /**
     * A list of all sensed spaces that this user is part of
     */
    var spaces: List<String> = arrayListOf()

    /**
     * If the user is considered present by the system
     */
    var isVisible: Boolean = true

    /**
     * User data for the current interaction.
     */
    lateinit var data: UserData

    /**
     * Persistent user data.
     */
    lateinit var persistentData: PersistentUserData

    /**
     * The timestamp in milliseconds of when this user became known, defaulting to the time of first access.
     */
    var knownSinceMillis by NullSafeUserDataDelegate(true, { System.currentTimeMillis() })

    /**
     * The date and time when the user became known, in the system default time zone, convenience method for
     * [knownSinceMillis].
     */
    val knownSince: LocalDateTime
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(knownSinceMillis), ZoneId.systemDefault())

    /**
     * The user that is currently being attended, can be equal [NOBODY_ID], [SYSTEM_ID], or a user id.
     */
    var attending: String = NOBODY_ID

    //Properties from vision system
    /**
     * Age group estimate of the user as seen by the vision system.
     */
    var ageGroup: String? = null

    /**
     * Age estimate of the user as seen by the vision system.
     */
    var age: Int? = null

    /**
     * Estimate of the uncertainty of the age estimate.
     */
    var ageDeviation: Int? = null

    /**
     * Gender estimate of the user as seen by the vision system.
     */
    var gender: String? = null

    /**
     * Likelihood that the user is female as estimated by the vision system.
     */
    var female: Double? = null

    /**
     * Likelihood that the user is male as estimated by the vision system.
     */
    var male: Double? = null

    /**
     * Likelihood that the user is Happy as estimated by the vision system.
     */
    var happy: Double? = null

    /**
     * Likelihood that the user is Sad as estimated by the vision system.
     */
    var sad: Double? = null

    /**
     * Likelihood that the user is Angry as estimated by the vision system.
     */
    var angry: Double? = null

    /**
     * Likelihood that the user is Surprised as estimated by the vision system.
     */
    var surprised: Double? = null

    /**
     * Likelihood that the user is having a Neutral face as estimated by the vision system.
     */
    var neutral: Double? = null

    /**
     * Mouth shape as estimated by the vision system.
     */
    var mouth: String? = null

    /**
     * The level of the user's open mouth as estimated by the vision system.
     */
    var mouthOpen: Double? = null

    /**
     * The level of the user's closed left eye as estimated by the vision system.
     */
    var leftEyeClosed: Double? = null

    /**
     * The level of the user's closed right eye as estimated by the vision system.
     */
    var rightEyeClosed: Double? = null

    /**
     * The component of the result from the face vision system that represents the unique print of the currently recognized
     * face.
     */
    var faceprint: Faceprint? = null

    /**
     * True only when a faceprint exists and its fpvalues are non-null.
     */
    val hasFaceprint: Boolean
        get() = faceprint?.fpvalues != null

    val isAttendingFurhat: Boolean
        /**
         * The JVM name is changed so that this getter does not clash with the isAttendingFurhat()
         * function, which has the same signature.
         */
        @JvmName("isAttendingFurhat_prop")
        get() = isAttendingFurhat()

    fun isAttendingFurhat(): Boolean {
        // A user is attending Furhat only when attending holds SYSTEM_ID; NOBODY_ID and other user
        // ids return false.
        return attending == SYSTEM_ID
    }

    @Deprecated(message = "Use isAttending instead")
    fun lookingAt(loc: Location): Boolean {
        return isAttending(loc)
    }

    fun isAttending(loc: Location?): Boolean {
        // A missing head location, head rotation or target counts as not attending. Angles up to
        // and including 20.0 count as attending.
        return (gazeAngle(loc) ?: return false) <= 20.0
    }

    /**
     * Gets the angle around the y axis from the [head] rotation to the [loc] location. Returns null if unable to
     * calculate an angle.
     */
    fun gazeAngle(loc: Location?): Double? {
        if (head.location == null || head.rotation == null || loc == null)
            return null
        // Pitch and roll are dropped so that only turning around the y axis is compared. For
        // example, a head yawed 10 degrees toward a target at 25 degrees gives an angle of 15.
        val yOnlyHeadRotation = Rotation(0.0, head.rotation!!.y, 0.0)
        // Only the yaw of the direction from the head to loc is kept, so looking up or down at a
        // target still counts as facing it; inverting turns the direction into the rotation the
        // head would need to face loc.
        val yOfLocationToRotation = loc.subtract(head.location!!).toRotation().invert().y
        val rotationToCompare = Rotation(0.0, yOfLocationToRotation, 0.0)
        return yOnlyHeadRotation.angleTo(rotationToCompare)
    }

    /**
     * Equality depends on id alone, so NOBODY only matches users whose id is NOBODY_ID. Comparing
     * users before id is set throws, because id is lateinit.
     */
    override fun equals(other: Any?): Boolean {
        return (other is User) && id == other.id
    }

    /**
     * Update user with data from another user.
     *
     * NB. the user is marked Visible after running this method, regardless of the update user's visibility.
     */
    fun updateFromUser(updatedUser: User?) {
        if (updatedUser != null) {
            // The head object is shared with updatedUser rather than copied, so later changes to
            // one are seen by the other.
            head = updatedUser.head
            ageGroup = updatedUser.ageGroup
            age = updatedUser.age
            ageDeviation = updatedUser.ageDeviation
            gender = updatedUser.gender
            female = updatedUser.female
            male = updatedUser.male
            happy = updatedUser.happy
            sad = updatedUser.sad
            angry = updatedUser.angry
            surprised = updatedUser.surprised
            neutral = updatedUser.neutral
            mouth = updatedUser.mouth
            mouthOpen = updatedUser.mouthOpen
            leftEyeClosed = updatedUser.leftEyeClosed
            rightEyeClosed = updatedUser.rightEyeClosed
            faceprint = updatedUser.faceprint
            // This must run after happy has been copied, because the smile state is fed from the
            // new happy value. When happy is null, no value is added.
            userGestureUpdate()
        }
        // This runs even when updatedUser is null, so any call to this method marks the user as
        // visible.
        isVisible = true
    }


    internal val userGestureMap = mutableMapOf<String, EmotionState>(
            "Smile" to EmotionState(UserGestures.Params.smile)
    )

    /**
     * Replaces both data containers with empty ones, so earlier values are lost. data and
     * persistentData must be set this way before they are first read, since they are lateinit.
     */
    internal fun reloadData() {
        data = UserData()
        persistentData = PersistentUserData()
    }

    fun reloadUserGestureMap() {

        // Clearing the map drops any gesture history that has been gathered; the "Smile" entry is
        // then recreated from scratch.
        userGestureMap.clear()
        userGestureMap["Smile"] = EmotionState(UserGestures.Params.smile)

    }

    internal fun userGestureUpdate() {
        happy?.apply {
            if (userGestureMap["Smile"] != null) {
                userGestureMap["Smile"]!!.addGestureValue(this)
            }
        }
    }


    /**
     * The result holds at most one event, and none when the smile state is UNCHANGED. This relies
     * on the "Smile" entry being present, which reloadUserGestureMap restores after clearing the
     * map.
     */
    fun getGestureEvents(isCurrentUser: Boolean): MutableList<Event> {
        val events: MutableList<Event> = mutableListOf<Event>()

        // Check for gestures performed by the user
        val smileResult = userGestureMap["Smile"]!!.state
        if (smileResult != EmotionState.Status.UNCHANGED) {
            val smile = createGestureEvent("Smile", smileResult, isCurrentUser)
            events.add(smile)
        }

        return events
    }

    fun createGestureEvent(gesture: String, result: EmotionState.Status, isCurrentUser: Boolean): Event {
        // Only ACTIVE produces a gesture event with the averaged value as its confidence. Every
        // other status that is not UNCHANGED produces a gesture end event.
        if (result == EmotionState.Status.ACTIVE) {
            return SenseUserGesture.Builder().gesture(gesture).userID(id).conf(userGestureMap[gesture]!!.averageValue).isCurrentUser(isCurrentUser).buildEvent()
        } else {
            return SenseUserGestureEnd.Builder().gesture(gesture).userID(id).isCurrentUser(isCurrentUser).buildEvent()
        }
    }
}
