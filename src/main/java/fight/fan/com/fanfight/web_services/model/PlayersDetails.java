package fight.fan.com.fanfight.web_services.model;

/**
 * The playersDetails reply.
 */
public class PlayersDetails {
}
