/*
 * A marker annotation with no members. With no retention given, it is kept in class files but is
 * not visible at runtime.
 */
package fight.fan.com.fanfight.utills;

public @interface NonNull {
}
