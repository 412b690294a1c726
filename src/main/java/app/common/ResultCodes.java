/*
 * Groups result code strings as public static fields; none is final, so any caller can reassign
 * them.
 */
package app.common;

public class ResultCodes {

    public static String CODE_00 = "00";
    public static String CODE_01 = "01";
    public static String CODE_02 = "02";
    public static String CODE_301 = "301";
    public static String CODE_302 = "302";
    public static String CODE_6002 = "6002";
    public static String CODE_6001 = "6001";

}
