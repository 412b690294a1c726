package constant;

import app.common.ResultCodes;

/**
 * What a recovery ("get back") request recovers; passed on as the fromType of the recovery screens.
 */
public class AppConstants {

    /** Recover the organisation (its main manager). */
    public static final String RETRIEVE_TYPE_ORG = ResultCodes.CODE_01;

    /** Recover a management group (its group manager). */
    public static final String RETRIEVE_TYPE_GROUP = ResultCodes.CODE_00;
}
