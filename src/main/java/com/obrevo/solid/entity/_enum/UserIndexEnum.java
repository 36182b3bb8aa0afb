package com.obrevo.solid.entity._enum;

/**
 * The four controller slots of a game: each user index has one bit in the mask of slots in use.
 */
public enum UserIndexEnum {
    USER_INDEX_0(0, 1),
    USER_INDEX_1(1, 1 << 1),
    USER_INDEX_2(2, 1 << 2),
    USER_INDEX_3(3, 1 << 3);

    public final int userIndex;
    public final int value;

    UserIndexEnum(int userIndex, int value) {
        this.userIndex = userIndex;
        this.value = value;
    }

    /**
     * The lowest user index whose bit is clear in the used mask, or null when all four are taken.
     */
    public static Integer genUserIndex(int usedUserIndexValue) {
        for (UserIndexEnum e : values()) {
            if ((usedUserIndexValue & e.value) == 0) {
                return e.userIndex;
            }
        }
        return null;
    }

    /**
     * The mask bit of a user index, or null for an index outside 0..3.
     */
    public static Integer findUserIndexValue(int userIndex) {
        for (UserIndexEnum e : values()) {
            if (e.userIndex == userIndex) {
                return e.value;
            }
        }
        return null;
    }
}
