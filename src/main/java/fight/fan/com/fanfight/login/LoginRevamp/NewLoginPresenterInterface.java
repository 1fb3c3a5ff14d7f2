/*
 * Empty class in the login package that declares no members or behaviour.
 */
package fight.fan.com.fanfight.login.LoginRevamp;

public class NewLoginPresenterInterface {
}
