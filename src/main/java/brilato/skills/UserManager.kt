package brilato.skills

import brilato.event.Event
import brilato.event.EventListener
import brilato.event.EventSystem
import brilato.event.actions.ActionReloadUserGesture
import brilato.event.monitors.MonitorReloadUserGesture
import brilato.event.requests.RequestInteractionSpaces
import brilato.event.requests.RequestUsers
import brilato.event.senses.SenseSpeech
import brilato.event.senses.SenseSpeechEnd
import brilato.event.senses.SenseSpeechStart
import brilato.event.senses.SenseUserAttend
import brilato.event.senses.SenseUserStatus
import brilato.event.senses.SenseUsers
import brilato.records.Location
import brilato.records.PersistentUserData
import brilato.records.User
import brilato.records.UserData
import brilato.util.CommonUtils

import java.util.ArrayList
import java.util.Random

/**
 * The user manager is responsible for:
 * - Handling the engagement policy, i.e., which users can engage with the current set of interaction spaces.
 * - Managing [SenseUsers] events and sending [SenseUserStatus] events.
 *
 * *NOTE*: This is typically not used directly, as interaction spaces makes use of this automatically.
 *
 */
object UserManager : EventListener {

    private val logger = CommonUtils.getLogger(UserManager::class.java)

    private var _engagementPolicy : EngagementPolicy = NoEngagementPolicy()

    /**
     * The current engagement policy. Changing the policy sets the new policy, then requests interaction spaces and checks engagement.
     *
     * Initially a simple engagement policy with distance 1.0 and at most 2 users.
     */
    var engagementPolicy : EngagementPolicy
        get() = _engagementPolicy
        set(policy) {
            // The policy is stored first so that both calls below, and any
            // RequestInteractionSpaces handled meanwhile, use the new policy.
            _engagementPolicy = policy
            _engagementPolicy.requestInteractionSpaces()
            _engagementPolicy.checkEngagement()
        }

    @Deprecated(message="Use engagementPolicy variable instead")
    @JvmName("setEngagementPolicyDeprecated")
    fun setEngagementPolicy(policy: EngagementPolicy) {
        // Assigning through the property keeps the setter's side effects.
        engagementPolicy = policy
    }

    /**
     * The current persistence policy that everything uses when retrieving or saving user data
     */
    var persistencePolicy: PersistencePolicy = RuntimePersistencePolicy()
        /**
         * Cached users hold data from the old policy, so the map is cleared and users are
         * requested again to rebuild it through the new policy.
         */
        set (value) {
            field = value
            //Remove user data cached during runtime
            usersMap.clear()
            //Re-initialize users
            requestUsers()
        }

    internal var usersMap = HashMap<String, User>()

    /**
     * Gaze angles and the user comparators measure from this origin.
     */
    val robotLocation = Location(0, 0, 0)

    /**
     * The user that is currently interacting with the system.
     */
    var current = User.NOBODY
        set(givenUser) {
            // Holding the usersMap lock keeps previous, current and the sent status consistent
            // with concurrent SenseUsers handling.
            synchronized (usersMap) {
                previous = field
                field = givenUser
                sendUserStatus()
            }
        }

    private var previous = User.NOBODY

    /**
     * The threshold on the user gaze offset angle for when the system should obtain attention from a given user.
     */
    var attentionGainedThreshold = 20.0

    /**
     * The threshold on the user gaze offset angle for when the system should lose attention from a given user.
     */
    var attentionLostThreshold = 35.0

    /**
     * Returns true if there is currently speech going on. Details to be spelled out in [SenseSpeechStart], [SenseSpeechEnd] or [SenseSpeech].
     */
    var areSpeaking = false
        private set

    /**
     * A list of the set of engaged users. (as specified by the engagement policy)
     */
    val list: List<User>
        get() {
            // This builds a new list on every call, so repeated use recomputes the filter.
            return synchronized (usersMap) { usersMap.values.filter { it.isEngaged } }
        }

    /**
     * A list of the set of users. (both engaged and non-engaged ones)
     */
    val all: Collection<User>
        get() {
            // This is a live view of the map's values, so it reflects later additions.
            return usersMap.values
        }

    /**
     * Returns another user relative to the current user. I.e., not the current.
     */
    val other: User
        get() {
            return getOther(current)
        }

    /**
     * Returns a random user based on [list] and maybe [current]
     */
    val random: User
        get() {
            val users = list
            var user = current
            // With no engaged users this returns current, which may be NOBODY.
            if (users.size > 0) {
                user = users[Random().nextInt(users.size)]
            }
            return user
        }

    /**
     * Returns the number of engaged users.
     */
    val count: Int
        get() {
            return list.size
        }

    /**
     * Check if there is a current user engaged.
     */
    fun hasCurrent() = current.id != User.NOBODY_ID && current.isEngaged

    /**
     * Check if there are any of the engaged kind.
     */
    fun hasAny() = count > 0

    /**
     * The policy is set through the setter, so interaction spaces are requested at startup. The
     * listener is registered before users are requested so the replies reach onEvent.
     */
    init {
        usersMap = HashMap()
        setSimpleEngagementPolicy(1.0, 2)
        EventSystem.addEventListener(this)
        // Initial request users to retrieve the list of current users
        requestUsers()
    }

    private fun requestUsers() {
        EventSystem.send(RequestUsers.Builder().buildEvent())
    }

    /**
     * Within the circle of radius distance users are considered to be engageable.
     * @param maxUsers The maximum number of engaged users, i.e., closest users within the distance.
     */
    fun setSimpleEngagementPolicy(distance: Double, maxUsers : Int) {
        // Example: distance 1.0 engages within 1.0 on both axes and disengages beyond 1.5. The 0.5
        // gap keeps a user standing near the edge from flickering between states.
        setSimpleEngagementPolicy(distance, distance, distance + 0.5, distance + 0.5, maxUsers)
    }

    /**
     * Within the circle of radius distance users are considered to be engageable.
     * @param innerDistance The distance at which the user will be engaged
     * @param outerDistance The distance at which the user will be disengaged
     * @param maxUsers The maximum number of engaged users, i.e., closest users within the distance.
     */
    fun setSimpleEngagementPolicy(innerDistance: Double, outerDistance: Double, maxUsers : Int) {
        setSimpleEngagementPolicy(innerDistance, innerDistance, outerDistance, outerDistance, maxUsers)
    }

    /**
     * Simple engagement policy that thresholds on distance and a maximum number of users.
     * @param innerDistanceX
     * @param innerDistanceZ
     * @param outerDistanceX
     * @param outerDistanceZ
     * @param maxUsers The maximum number of engaged users, i.e., closest users within the distance.
     */
    fun setSimpleEngagementPolicy(innerDistanceX: Double, innerDistanceZ: Double, outerDistanceX: Double, outerDistanceZ : Double, maxUsers : Int) {
        engagementPolicy = SimpleEngagementPolicy(
                this,
                innerDistanceX = innerDistanceX,
                innerDistanceZ = innerDistanceZ,
                outerDistanceX = outerDistanceX,
                outerDistanceZ = outerDistanceZ, maxUsers = maxUsers)
    }

    /**
     * Finds another user relative to a given user.
     * @param than A given user
     * @return A user that is not the given user
     */
    fun getOther(than: User?): User {
        // When no engaged user other than the given one exists, this falls back to current, which
        // may be the given user itself. Example: engaged [A], current A, getOther(A) returns A.
        return list.filter { it != than }.shuffled().firstOrNull() ?: current
    }

    /**
     * Resets the state of the UserManager with an updated simple engagement policy (default 1.0 meter)
     * @param distance The max double distance to engage a user
     * @param users Max number of users
     */
    internal fun resetUserManager(distance: Double = 1.0, users: Int = 2) {
        usersMap = HashMap()
        setSimpleEngagementPolicy(distance, users)
    }

    /** For detectability of the object */
    fun initialize() {

    }

    /**
     * Check if the user with userId has been detected.
     * @return true if the user currently is detected
     */
    fun hasUser(userId: String): Boolean {
        synchronized (usersMap) {
            return usersMap.containsKey(userId)
        }
    }

    /**
     * Gets a user based on a given strategy or the default one
     * @param [givenStrategy] The userpicking strategy, as defined in enum class [UserPickingStrategy]
     * @return User that the strategy finds
     */
    fun getUser(givenStrategy: UserPickingStrategy?): User? {
        synchronized (usersMap) {
            val users = list.toMutableList()   // Copy the list of users
            if (users.isNotEmpty()) {
                // A single engaged user is returned whatever the strategy. No engaged users yields
                // null.
                if (users.size == 1) {
                    return users[0]
                } else {
                    var bestUser = users[0]
                    when (givenStrategy) {
                        // OTHER and RANDOM return directly. All other strategies fall through to
                        // the comparator below.
                        UserPickingStrategy.OTHER -> {
                            bestUser = getOther(current)
                            return bestUser
                        }
                        UserPickingStrategy.RANDOM -> {
                            bestUser = users.random()
                            return bestUser
                        }
                        else -> {}
                    }
                    // When compare(best, user) is below zero, the later user replaces the best
                    // one, so the maximum under the comparator wins and ties keep the earlier
                    // user.
                    val userComparator = UserPickingStrategy.createUserComparator(robotLocation, givenStrategy)
                    for (user in users) {
                        if (userComparator.compare(bestUser, user) < 0) {
                            bestUser = user
                        }
                    }
                    return bestUser
                }
            }
            logger.warn("Could not get a user as there are currently no users being detected on the system")
            return null
        }
    }

    /**
     * Get a specific user by ID
     * @return The user if it is detected, else NOBODY (see [User])
     */
    fun getUser(userId: String?): User {
        synchronized (usersMap) {
            // An unknown id yields NOBODY rather than null.
            return usersMap.getOrDefault(userId, User.NOBODY)
        }
    }

    /**
     * Returns the user closest to some position
     */
    fun userClosestToPosition(location: Location): User {
        // minBy gives null on an empty list, so no engaged users yields NOBODY.
        return list.minByOrNull { location.distance(it.head.location) } ?: User.NOBODY
    }

    /**
     * Triggers the enter state for all users
     *
     * Note: triggerEnter() and checkEngagement() should not be called for daily use.
     */
    fun triggerEnter() {
        // With every flag cleared, checkEngagement treats all qualifying users as newly engaged.
        usersMap.values.forEach { it.isEngaged = false }
        engagementPolicy.checkEngagement()
    }

    /**
     * Sends info about engaged and current users to the event system
     */
    fun sendUserStatus(){
        val engaged = list.map { it.id }
        EventSystem.send(SenseUserStatus.Builder().current(current.id).engaged(engaged).buildEvent())
    }

    private fun reactToSenseSpeechStart(event: SenseSpeechStart) {
        areSpeaking = true
    }

    private fun reactToSenseSpeechEnd(event: SenseSpeechEnd) {
        areSpeaking = false
    }

    private fun reactToSenseSpeech(event: SenseSpeech) {
        areSpeaking = false
    }

    private fun reactToRequestInteractionSpaces(request: RequestInteractionSpaces) {
        engagementPolicy.requestInteractionSpaces()
    }

    private fun reactToSenseUsers(senseUsers: SenseUsers)
    {
        // Runs under the usersMap lock, like the current setter, so a status event never sees a
        // half-applied update. Users missing from this event are not removed here; they stay in
        // usersMap with isVisible false.
        synchronized (usersMap) {

            // Since the senseUsers is not complete, clear the visible flag of all - they will be set below
            for (user in usersMap.values) user.isVisible = false

            // Try to find the current user amongst present users.
            for (userId in senseUsers.users.fields) {

                val sensedUser = senseUsers.users.get(userId)
                // A user has been detected on the system and is already a User object
                if (sensedUser != null && usersMap.containsKey(sensedUser.id)) {
                    val user = usersMap[sensedUser.id]!!
                    user.updateFromUser(sensedUser)
                    // The stored faceprint is compared with the latest one, which replaces it
                    // only after the check below.
                    val oldFaceprint = user.persistentData.faceprint

                    // Assume same user if the faceprints are similar, otherwise request new data for user
                    if (oldFaceprint?.fpvalues != null && user.hasFaceprint) {
                        val faceprint = user.faceprint
                        if (! oldFaceprint.similarTo(faceprint!!)) {
                            // Probably a different user, theoretically could also just be a bit update.
                            logger.info("User faceprint changed a lot, got updated")
                            // The old record is saved with its own faceprint, so the lookup below
                            // matches the new face against the stored ones.
                            persistencePolicy.saveData(user.persistentData)
                            val newData = persistencePolicy.retrieveData(user)
                            // We got data regardless (also if it was the same user)
                            if (newData.persistentUserId != user.persistentData.persistentUserId) {
                                // User changed completely - the data of the one now seen is taken
                                logger.warn("User wrongly identified, now identified as someone else")
                            }
                            user.persistentData = newData
                        }
                    }
                    user.persistentData.faceprint = user.faceprint
                }
                // If we haven't seen them yet, we create a User object for them
                else {
                    val newUser : User = sensedUser

                    // A newly seen user always starts non-engaged with fresh session data. Their
                    // persistent data is retrieved and then saved right away.
                    newUser.isEngaged = false

                    newUser.data = UserData()

                    newUser.persistentData = persistencePolicy.retrieveData(newUser)
                    newUser.knownSinceMillis
                    persist(newUser.persistentData)
                    usersMap[newUser.id] = newUser
                }
            }

            // Attention uses two thresholds. A user gains attention below 20 degrees and loses it
            // above 35, so a user at 28 degrees keeps their previous state and small head
            // movements do not toggle it. A null gaze angle leaves the state unchanged.
            val attentionShifts = ArrayList<User>()

            for (user in usersMap.values) {
                val ga = user.gazeAngle(robotLocation)
                if (ga != null) {
                    if (user.isAttendingFurhat && ga > attentionLostThreshold) {
                        user.attending = User.NOBODY_ID
                        attentionShifts.add(user)
                    } else if (!user.isAttendingFurhat && ga < attentionGainedThreshold) {
                        user.attending = User.SYSTEM_ID
                        attentionShifts.add(user)
                    }
                }
            }

            // Check engagement policy
            engagementPolicy.checkEngagement()

            // Sending events that are attention shifts
            for (user in attentionShifts) {
                // This runs after checkEngagement so the engagement flags are current. Attention
                // shifts of non-engaged users change their state but send no event.
                if (user.isEngaged) {
                    EventSystem.send(SenseUserAttend.Builder()
                            .userId(user.id)
                            .target(user.attending)
                            .buildEvent())
                }
            }

            // Send user gesture events
            val userGestureEvents = ArrayList<Event>()
            // Gesture events are collected only for engaged users, each told whether it is the
            // current user.
            for (user in list) {
                userGestureEvents.addAll(user.getGestureEvents(current == user))
            }
            if (userGestureEvents.isNotEmpty()) {
                for (event in userGestureEvents) {
                    EventSystem.send(event)
                }
            }
        }
    }

    /**
     * All users are reloaded, engaged or not, and a monitor event follows once every user has been
     * reloaded.
     */
    private fun reactToActionReloadUserGesture(ev: ActionReloadUserGesture) {
        usersMap.values.forEach{it.reloadUserGestureMap()}
        EventSystem.send(MonitorReloadUserGesture.Builder().buildEvent())
    }


    private fun reactToRequestUsers(ev : RequestUsers){
        sendUserStatus()
    }


    /**
     * Each handler runs only for events of its own parameter type.
     */
    override fun onEvent(event: Event) {

        //Here we are possibly calling reactToSenseUsers before sending SenseUsers, so what we reply may not include all users.
        event.match(this::reactToSenseUsers)
             .match(this::reactToRequestUsers)
             .match(this::reactToSenseSpeechStart)
             .match(this::reactToSenseSpeechEnd)
             .match(this::reactToSenseSpeech)
             .match(this::reactToRequestInteractionSpaces)
             .match(this::reactToActionReloadUserGesture)
    }

    /**
     * Persist data for a given user that is detected and has a faceprint
     */
    fun persist(persistentUserData: PersistentUserData) {
        persistencePolicy.saveData(persistentUserData)
    }

    @Deprecated("getInstance() is redundant since UserManager is an object")
    fun getInstance(): UserManager {
        return this
    }

}
