package brilato.records

/**
 * A data container for user data.
 */
class UserData : Record()
