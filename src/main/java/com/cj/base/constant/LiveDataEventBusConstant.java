package com.cj.base.constant;

/**
 * String keys shared by the senders and receivers of in-app events; both sides must use identical
 * keys.
 */
public interface LiveDataEventBusConstant {
    String TIME_NOT_UNIFY_DIALOG = "time_not_unify_dialog";

    String JOIN_CLUB_ID = "JOIN_CLUB_ID";

    String DUMBBELL_CONNECT_STATE = "DUMBBELL_CONNECT_STATE";

    String PERSON_JUMP = "person_jump";

    String NEW_PERSON_JOIN = "new_person_join";

}
