/*
 * Holds the server base address and the endpoint URLs that each request class here posts to.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import androidx.appcompat.app.AppCompatActivity;

public class ServerURL extends AppCompatActivity {

    // The game server's address: the setting "fanfight.server" (a Java system property), else today's.
    public static String BASe = System.getProperty("fanfight.server", "https://api.gameserver.example/");
    public static String URL_Game_View;
    public static String URL_User;
    public static String URL_Kyc;
    public static String URL_join;
    public static String URL_Teams;
    public static String URL_Payments;

    static {
        // Built once when the class loads, after BASe is set, as the base plus a fixed path, such
        // as the base followed by users/; later changes to BASe leave these unchanged.
        URL_User = BASe + "users/";
        URL_Game_View = BASe + "lobby/";
        URL_Kyc = BASe + "kyc/";
        URL_join = BASe + "join/";
        URL_Teams = BASe + "teams/";
        URL_Payments = BASe + "transaction/";
    }
}
