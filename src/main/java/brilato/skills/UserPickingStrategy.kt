/*
 * Maps a UserPickingStrategy to a Comparator over users, keyed on each user's head location. The
 * key is either the distance to a given location or the x coordinate. Callers sort users, or take
 * a minimum, with the returned comparator, so the strategy only decides which key and which order
 * are used.
 */
package brilato.skills

import brilato.records.Location
import brilato.records.User
import java.util.Comparator

enum class UserPickingStrategy {
    CLOSEST, RANDOM, OTHER, FURTHEST, LEFTMOST, RIGHTMOST;

    companion object{
        fun createUserComparator(givenLocation: Location, givenStrategy: UserPickingStrategy?): java.util.Comparator<User> {
            // A null strategy is treated like CLOSEST.
            if (givenStrategy === null) {
                return closestComparator(givenLocation)
            } else {
                return when (givenStrategy) {
                    CLOSEST -> closestComparator(givenLocation)
                    FURTHEST -> Comparator<User> { user1, user2 ->
                        val user1Dist = user1.head.location.distance(givenLocation)
                        val user2Dist = user2.head.location.distance(givenLocation)
                        user1Dist.compareTo(user2Dist)
                    }
                    // Sorts ascending by x, so the user with the smallest x comes first.
                    LEFTMOST -> Comparator<User> { user1, user2 ->
                        val user1Dist = user1.head.location.x
                        val user2Dist = user2.head.location.x
                        user1Dist.compareTo(user2Dist)
                    }
                    RIGHTMOST -> Comparator<User> { user1, user2 ->
                        val user1Dist = user1.head.location.x
                        val user2Dist = user2.head.location.x
                        -1 * user1Dist.compareTo(user2Dist)
                    }
                    else -> {
                        closestComparator(givenLocation)
                    }
                }
            }
        }

    }

}

 /**
  * Shared by the null case, by CLOSEST and by the fallback branch above.
  */
 fun closestComparator(givenLocation: Location): java.util.Comparator<User> {
    return Comparator<User> { user1, user2 ->
        val user1Dist = user1.head.location.distance(givenLocation)
        val user2Dist = user2.head.location.distance(givenLocation)
        -1 * user1Dist.compareTo(user2Dist)
    }
}
