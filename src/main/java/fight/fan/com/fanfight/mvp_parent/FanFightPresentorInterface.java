/*
 * Gives every presenter one shared way to report a failure message.
 */
package fight.fan.com.fanfight.mvp_parent;

/**
 * Base presenter of the MVP screens.
 */
public interface FanFightPresentorInterface {
    void onException(String message);
}
