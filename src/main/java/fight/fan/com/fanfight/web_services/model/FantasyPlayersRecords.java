package fight.fan.com.fanfight.web_services.model;

/**
 * The fantasyPlayersRecords reply.
 */
public class FantasyPlayersRecords {
}
