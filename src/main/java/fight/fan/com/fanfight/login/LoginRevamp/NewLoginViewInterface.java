/*
 * Interface for the new login view that declares no methods.
 */
package fight.fan.com.fanfight.login.LoginRevamp;

public interface NewLoginViewInterface {
}
