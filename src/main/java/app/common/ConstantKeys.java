/*
 * Holds one mutable static uuid string that any code can read or reassign.
 */
package app.common;

public final class ConstantKeys {
    public static String uuid = "00000000-0000-0000-0000-000000000000";
}
