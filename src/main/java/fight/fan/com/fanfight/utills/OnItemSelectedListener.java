/*
 * A callback with one method that receives the selected item's position as an int.
 */
package fight.fan.com.fanfight.utills;

public interface OnItemSelectedListener {
    void onItemSelect(int position);
}
