package fight.fan.com.fanfight.web_services.model;

/**
 * The owner of a team in a pool (userDetails).
 */
public class UserDetails2 {
}
