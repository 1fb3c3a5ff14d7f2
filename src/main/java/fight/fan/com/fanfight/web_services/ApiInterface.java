/*
 * A Retrofit service definition in which each method returns a Call for the caller to execute or
 * enqueue. Every POST uses the same relative path " ", so the server that handles a call depends
 * on the base URL the service instance was built with, as MainServerResponse does through
 * ServiceCall.apiServicecall(baseURl). The request body then selects the operation.
 */
package fight.fan.com.fanfight.web_services;

import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.kyc.model.AutoKycResponse;
import fight.fan.com.fanfight.kyc.model.IfscCode;
import fight.fan.com.fanfight.my_contest_pool_list.ScoreCardRequest.ScoreCardReq;
import fight.fan.com.fanfight.web_services.model.AceBalance;
import fight.fan.com.fanfight.web_services.model.CreateTeamResponse;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {
    @POST(" ")
    Call<FootBallScoreCard> getFootballScoreFromApi(@Body ScoreCardReq scoreCardReq);

    @POST(" ")
    Call<MatchDetails> getScoreFromApi(@Body ScoreCardReq scoreCardReq);

    @POST(" ")
    Call<FullScoreBoardData> getFullScoreFromApi(@Body ScoreCardReq scoreCardReq);

    @POST(" ")
    Call<CreateTeamResponse> getTeams(@Body GraphqlRequest graphqlRequest);

    @POST(" ")
    Call<UpComingMatchResponse> getMyUpcomingMatches(@Body GraphqlRequest graphqlRequest);

    @POST(" ")
    Call<AceBalance> getAceBalance(@Body MyMatchesRequest myMatchesRequest);

    @POST(" ")
    Call<AutoKycResponse> verifyPan(@Body MyMatchesRequest myMatchesRequest);


    /**
     * Puts the ifsc argument into the URL as a path segment, which Retrofit encodes by default,
     * relative to the same base URL.
     */
    @GET("{ifsc}")
    Call<IfscCode> getBranchName(@Path("ifsc") String ifsc);


}
