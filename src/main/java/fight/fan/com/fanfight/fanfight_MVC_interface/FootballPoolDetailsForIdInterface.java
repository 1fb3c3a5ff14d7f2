package fight.fan.com.fanfight.fanfight_MVC_interface;

/**
 * View side of the football pool-details requests.
 */
public interface FootballPoolDetailsForIdInterface {
}
