package fight.fan.com.fanfight.web_services.model;

/**
 * The reply of the resetPassword mutation; callers only test it for null.
 */
public class ResetPassword {
}
