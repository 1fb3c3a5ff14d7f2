/*
 * Callback that TimerHelper uses to remove an expired list row or to refresh the list.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

public interface AdapterViewInterFace {
    void remove(int position);

    void refresh();
}
