/*
 * Tests the two request paths against the fake game server. LoginWithPassword reports the raw JSON
 * reply through a presenter callback. MainServerResponse turns a reply into a Data model, or into
 * the first error's message, for its listener. Each test sets a canned reply per GraphQL field,
 * starts the call and waits on the main looper for the callback. It then checks both the delivered
 * value and the request the server recorded.
 */
package fight.fan.com.fanfight.web_services;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.fanfight_web_services.LoginWithPassword;
import fight.fan.com.fanfight.login.LoginActivityPresenterInterface;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
    }

    @Test
    public void oldStackPostsToTheSetServerAndHandsOnTheReply() throws Exception {
        TestGameServer.reply("login", "{\"data\":{\"login\":{\"token\":\"t-1\",\"tokenForA23\":\"a\"}}}");
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        // A dynamic proxy acts as the presenter. It keeps the first argument of onLoginResponse
        // and returns null from every method, which suits void callbacks.
        LoginActivityPresenterInterface presenter = (LoginActivityPresenterInterface) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{LoginActivityPresenterInterface.class}, (p, m, a) -> {
                    if (m.getName().equals("onLoginResponse")) reply.set((JSONObject) a[0]);
                    return null;
                });
        new LoginWithPassword(new JSONObject().put("identity", "a@b.c").put("password", "secret"), presenter).login();
        TestGameServer.idleUntil(() -> reply.get() != null);

        assertEquals("t-1", reply.get().getJSONObject("data").getJSONObject("login").getString("token"));
        // The log keeps requests in arrival order, so index 0 is the login call; path names the
        // endpoint it was sent to.
        GameServer.Request sent = server.requests().get(0);
        assertEquals("users", sent.path);
        assertEquals("a@b.c", sent.variables.get("identity").getAsString());
    }

    @Test
    public void newStackHandsOnDataOrTheFirstError() throws Exception {
        // An errors array in the reply is expected to reach onError as the message of its first
        // entry.
        TestGameServer.reply("checkReferralCode", "{\"errors\":[{\"message\":\"Invalid code\"}]}");
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery("query ($referBy: String!) { checkReferralCode(referBy: $referBy) { referralMatched message } }");
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Data> data = new AtomicReference<>();
        MainServerResponse call = new MainServerResponse(request, fight.fan.com.fanfight.fanfight_web_services.ServerURL.URL_User);
        // No other method is called to start the request, so building the object or setting the
        // listener sends it.
        call.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data d) {
                data.set(d);
            }

            @Override
            public void onError(String e) {
                error.set(e);
            }
        });
        // Waits on either callback, so the assertion below reports which one fired instead of
        // waiting for the other.
        TestGameServer.idleUntil(() -> error.get() != null || data.get() != null);
        assertEquals("Invalid code", error.get());

        // Replaces the reply for the same field; the same request object is then sent again.
        TestGameServer.reply("checkReferralCode", "{\"data\":{\"checkReferralCode\":{\"referralMatched\":true}}}");
        // data is still null here because the first call ended in onError, so the wait below sees
        // only this call's result.
        new MainServerResponse(request, fight.fan.com.fanfight.fanfight_web_services.ServerURL.URL_User)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data d) {
                        data.set(d);
                    }

                    @Override
                    public void onError(String e) {
                    }
                });
        TestGameServer.idleUntil(() -> data.get() != null);
        assertTrue(data.get().getCheckReferralCode().isReferralMatched());
        // Index 1 is the second call; field is the GraphQL field the query selects.
        assertEquals("checkReferralCode", server.requests().get(1).field);
    }
}
