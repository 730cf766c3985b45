/*
 * Declares the app's HTTP API as a Retrofit service. Each method maps one server route to a call
 * whose reply body is converted into the named response type and delivered through an RxJava 1
 * Observable. Retrofit builds the implementation from the annotations, so the HTTP verb, relative
 * path, path segments, query parameters, headers and body all come from them. Most methods take
 * the caller's Authorization value as a plain string and send it unchanged as a header; login,
 * account and guest creation and several game-matching calls send none. Paged lists share a
 * skip/limit pair of query parameters, and several routes are declared more than once with
 * different body or response types.
 */
package com.jaldavan.almedan.data.network;

import com.jaldavan.almedan.data.model.AvatarProfileImageRequestPayloadModel;
import com.jaldavan.almedan.data.model.EditProfileModel;
import com.jaldavan.almedan.data.model.FacebookLinkResponseModel;
import com.jaldavan.almedan.data.model.UpdateProfileImageResponse;
import com.jaldavan.almedan.data.network.request.AcceptPlayingRequet;
import com.jaldavan.almedan.data.network.request.CancelPlayingRequet;
import com.jaldavan.almedan.data.network.request.ChangeTheChatStatusResponse;
import com.jaldavan.almedan.data.network.request.ChatStatusModel;
import com.jaldavan.almedan.data.network.request.CheckGameReadyRequet;
import com.jaldavan.almedan.data.network.request.CheckVersionRequest;
import com.jaldavan.almedan.data.network.request.CodeReceiveParam;
import com.jaldavan.almedan.data.network.request.CommentParam;
import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;
import com.jaldavan.almedan.data.network.request.CreateRandomGameRequest;
import com.jaldavan.almedan.data.network.request.ForgetPasswordParam;
import com.jaldavan.almedan.data.network.request.GameResultRequest;
import com.jaldavan.almedan.data.network.request.GoogleParam;
import com.jaldavan.almedan.data.network.request.LoginParam;
import com.jaldavan.almedan.data.network.request.LogoutRequest;
import com.jaldavan.almedan.data.network.request.MatchAddressBookParam;
import com.jaldavan.almedan.data.network.request.MessageParam;
import com.jaldavan.almedan.data.network.request.NotificationCountRequest;
import com.jaldavan.almedan.data.network.request.OtherPlayerAnswerRequest;
import com.jaldavan.almedan.data.network.request.PhoneParam;
import com.jaldavan.almedan.data.network.request.QuestionReportRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;
import com.jaldavan.almedan.data.network.request.RegisterDeviceTokenRequest;
import com.jaldavan.almedan.data.network.request.RegistrationFaceBookParam;
import com.jaldavan.almedan.data.network.request.RegistrationGoogleParam;
import com.jaldavan.almedan.data.network.request.RegistrationParam;
import com.jaldavan.almedan.data.network.request.ReplyParam;
import com.jaldavan.almedan.data.network.request.SendPlayingRequet;
import com.jaldavan.almedan.data.network.request.SendQuestionAnswerRequest;
import com.jaldavan.almedan.data.network.request.TransObject;
import com.jaldavan.almedan.data.network.request.UserDataRequest;
import com.jaldavan.almedan.data.network.request.UserFacebookParam;
import com.jaldavan.almedan.data.network.request.VerifyDailyGameRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.AchievementsResponse;
import com.jaldavan.almedan.data.network.response.AdRewardResponse;
import com.jaldavan.almedan.data.network.response.AddCommentResponse;
import com.jaldavan.almedan.data.network.response.AddPhoneResponse;
import com.jaldavan.almedan.data.network.response.AddReplyResponse;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.BaseResponse;
import com.jaldavan.almedan.data.network.response.CancelPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.CancelRandomGameResponse;
import com.jaldavan.almedan.data.network.response.CategoriesResponse;
import com.jaldavan.almedan.data.network.response.ChatBlockedResponse;
import com.jaldavan.almedan.data.network.response.CheckIfGameReadyResponse;
import com.jaldavan.almedan.data.network.response.CommentsResponse;
import com.jaldavan.almedan.data.network.response.CreateConvResponse;
import com.jaldavan.almedan.data.network.response.CreateOfflineGameResponse;
import com.jaldavan.almedan.data.network.response.CreateRandomGameResponse;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.FollowStateResponse;
import com.jaldavan.almedan.data.network.response.FollowUserResponse;
import com.jaldavan.almedan.data.network.response.ForceUpgradeResponse;
import com.jaldavan.almedan.data.network.response.FriendsRelationShipResponse;
import com.jaldavan.almedan.data.network.response.GameHistoryResponse;
import com.jaldavan.almedan.data.network.response.GeneralResponse;
import com.jaldavan.almedan.data.network.response.GeneralWinnerResponse;
import com.jaldavan.almedan.data.network.response.ListConversationResponse;
import com.jaldavan.almedan.data.network.response.LoginResponse;
import com.jaldavan.almedan.data.network.response.LogoutResponse;
import com.jaldavan.almedan.data.network.response.MessagesResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse2;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.data.network.response.NotificationCountResponse;
import com.jaldavan.almedan.data.network.response.NotificationResponse;
import com.jaldavan.almedan.data.network.response.OffLineGameCountResponse;
import com.jaldavan.almedan.data.network.response.OfflineGameListResponse;
import com.jaldavan.almedan.data.network.response.PackageResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.data.network.response.QuestionReviewResponse;
import com.jaldavan.almedan.data.network.response.RandomImagesResponse;
import com.jaldavan.almedan.data.network.response.RegisterDeviceTokenResponse;
import com.jaldavan.almedan.data.network.response.RejectPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.RepliesResponse;
import com.jaldavan.almedan.data.network.response.SendAnswerResponse;
import com.jaldavan.almedan.data.network.response.SendMessageResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.StatsResponse;
import com.jaldavan.almedan.data.network.response.UserProfileResponse;
import com.jaldavan.almedan.data.network.response.UserResponse;
import com.jaldavan.almedan.data.network.response.UsersResponse;
import com.jaldavan.almedan.data.network.response.VerifyDialyGameResponse;
import com.jaldavan.almedan.data.network.response.VoteResponse;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;
import com.jaldavan.almedan.data.network.response.WinnersResponse;
import com.jaldavan.almedan.presentation.tournament.model.request.ActiveTournamentRequest;
import com.jaldavan.almedan.presentation.tournament.model.request.RegisterCompetitionRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;
import com.jaldavan.almedan.presentation.tournament.model.response.MyTournamentRankResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.RegisteringInCompetitionResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentHistoryResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentInfoResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentResultsListResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create turns this interface into a working client; because every method returns
 * rx.Observable, the Retrofit instance needs an RxJava call adapter, and the request is sent when
 * the returned Observable is subscribed to.
 */
public interface NetworkEndPoint {

    /**
     * The target id goes into the URL as a path segment, which Retrofit URL-encodes, so an id
     * containing "/" stays one segment. followUser uses the same route and verb; the two differ
     * only in the type the reply is parsed into.
     */
    @PUT("users/{follow_user_id}/follow")
    Observable<FollowUserResponse> addNewUserToMyFollwingList(@Header("Authorization") String Authorization, @Path("follow_user_id") String user_id);

    /**
     * DELETE on the same route as the method above; unfollowUser hits it too but parses the reply
     * into FollowStateResponse.
     */
    @DELETE("users/{follow_user_id}/follow")
    Observable<FollowUserResponse> deleteUserFromMyFollwingList(@Header("Authorization") String Authorization, @Path("follow_user_id") String user_id);

    /**
     * Reads the followers route of the given user. skip is an offset and limit a page size, so the
     * third page of 20 is skip=40, limit=20.
     */
    @GET("users/{userId}/followers?")
    Observable<UsersResponse> getMyFollowingUser(@Header("Authorization") String Authorization, @Path("userId") String userId, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * Carries no user id, so the list can vary only with the skip/limit window and the
     * Authorization header.
     */
    @GET("users/topUsers?")
    Observable<UsersResponse> getNewFriendsForFollowing(@Header("Authorization") String Authorization, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * Same route as the searching variant below, just without the query parameter.
     */
    @GET("users/{userId}/followings?")
    Observable<UsersResponse> getUsersFollowed(@Header("Authorization") String Authorization, @Path("userId") String userId, @Query("skip") int skip, @Query("limit") int limit
    );

    /**
     * Adds a query filter to the followings route. Retrofit sends an empty string as "query=" but
     * drops the parameter entirely when the value is null.
     */
    @GET("users/{userId}/followings?")
    Observable<UsersResponse> getUsersFollowedViaSearching(@Header("Authorization") String Authorization, @Path("userId") String userId, @Query("query") String query, @Query("skip") int skip, @Query("limit") int limit
    );

    /**
     * Followers route with the same query filter and skip/limit paging as the followings search
     * above.
     */
    @GET("users/{userId}/followers?")
    Observable<UsersResponse> getUsersInMyFollowersViaSearching(@Header("Authorization") String Authorization,@Path("userId") String userId, @Query("query") String query, @Query("skip") int skip, @Query("limit") int limit
    );

    /**
     * Same route and parameters as getUsersByUsername; the two path strings differ only in the
     * trailing "?".
     */
    @GET("users/search?")
    Observable<UsersResponse> getNewUsersSearching(@Header("Authorization") String Authorization, @Query("query") String query, @Query("skip") int skip, @Query("limit") int limit
    );

    /**
     * The category is a path segment here, while getStats takes categories as a query parameter.
     */
    @GET("users/categoryStats/{category}")
    Observable<StatsResponse> getCategoryStats(@Header("Authorization") String Authorization, @Path("category") String category);

    /**
     * The route has no user id, so the server can only tell whose achievements to return from the
     * Authorization header.
     */
    @GET("users/achivements")
    Observable<AchievementsResponse> getAchivements(@Header("Authorization") String Authorization);

    @GET("users/{userId}/profile")
    Observable<UserProfileResponse> getOtherProfile(@Header("Authorization") String Authorization, @Path("userId") String userId);

    /**
     * Unfiltered paged user list; compare the search routes, which add a query parameter.
     */
    @GET("users")
    Observable<UsersResponse> getUsers(@Header("Authorization") String authorization, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * categories travels as a single query string; how several categories are joined is left to
     * the caller, and null leaves the parameter out.
     */
    @GET("users/{userId}/stats")
    Observable<StatsResponse> getStats(@Header("Authorization") String authorization, @Path("userId") String userId, @Query("categories") String categories);

    @GET("users/search")
    Observable<UsersResponse> getUsersByUsername(@Header("Authorization") String authorization, @Query("query") String query, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * The query name is "user" although the Java parameter is userId; any of the three filters
     * passed as null is omitted from the URL.
     */
    @GET("leaderboard/ranking")
    Observable<MyRankResponse> getMyRank(@Header("Authorization") String authorization, @Query("user") String userId, @Query("region") String region, @Query("category") String category);


    /**
     * Sends neither a header nor a body and parses the reply as LoginResponse, the same type the
     * login calls return.
     */
    @POST("users/createGuest")
    Observable<LoginResponse> createGuest();

    /**
     * This route uses the singular "user/" prefix, unlike the "users/" routes around it.
     */
    @POST("user/forgotPassword")
    Observable<GeneralResponse> forgotPassword(@Body ForgetPasswordParam forgetPasswordParam);

    /**
     * Same verb and route as addNewUserToMyFollwingList, but the reply is parsed into
     * FollowStateResponse.
     */
    @PUT("users/{userId}/follow")
    Observable<FollowStateResponse> followUser(@Header("Authorization") String Authorization, @Path("userId") String userId);

    @DELETE("users/{userId}/follow")
    Observable<FollowStateResponse> unfollowUser(@Header("Authorization") String Authorization, @Path("userId") String userId);

    /**
     * Read-only companion of followUser and unfollowUser, returning the same FollowStateResponse
     * type they do.
     */
    @GET("users/{userId}/followState")
    Observable<FollowStateResponse> getFollowState(@Header("Authorization") String Authorization, @Path("userId") String userId);

    /**
     * The literal segment "all" sits where the method below takes a category id, so
     * getweeklyWinningHistory with categorieId "all" reaches this path too, only with skip and
     * limit added.
     */
    @GET("gameplay/weeklyWinningHistory/all")
    Observable<WeeklyWinningHistoryResponse> getAllweeklyWinningHistory(@Header("Authorization") String Authorization);

    @GET("gameplay/weeklyWinningHistory/{categorieId}")
    Observable<WeeklyWinningHistoryResponse> getweeklyWinningHistory(@Header("Authorization") String Authorization,@Path("categorieId") String categorieId,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * POST that sends both a path segment and a JSON body; the body is serialized by the converter
     * configured on the Retrofit instance.
     */
    @POST("gameplay/weeklyWinningRanking/{categoryId}")
    Observable<MyRankResponse> getMyRankForWeek(@Header("Authorization") String Authorization,@Body UserDataRequest requestbody,@Path("categoryId") String categoryId);

    /**
     * Paged weekly winners for one category, parsed into WinnersResponse rather than the history
     * type used above.
     */
    @GET("gameplay/weeklyWinning/{categoryId}")
    Observable<WinnersResponse> getWeeklyRank(@Header("Authorization") String Authorization, @Path("categoryId") String categoryId, @Query("skip") int skip, @Query("limit") int limit);

    @GET("user/rewards")
    Observable<AdRewardResponse> getRewardAds(@Header("Authorization") String Authorization);

    /**
     * Reads a count through a POST, so the request details travel in the body instead of the URL.
     */
    @POST("user/newNotifications")
    Observable<NotificationCountResponse> getCountOfNotification(@Header("Authorization") String Authorization, @Body NotificationCountRequest notificationCountRequest);

    /**
     * Registers the device push token for the account named by the Authorization header.
     */
    @POST("user/token")
    Observable<RegisterDeviceTokenResponse> reqisterDeviceToken(@Header("Authorization") String Authorization, @Body RegisterDeviceTokenRequest registerDeviceTokenRequest);

    @GET("user/notifications")
    Observable<NotificationResponse> getNotifications(@Header("Authorization") String Authorization, @Query("skip") int skip, @Query("limit") int limit);

    @GET("games/history")
    Observable<GameHistoryResponse> getHistoryOfGames(@Header("Authorization") String Authorization, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * The other user's id is a path segment; paging works like getHistoryOfGames.
     */
    @GET("games/historyWithFriends/{other_user_id}")
    Observable<GameHistoryResponse> getHistoryOfGamesForFreiend(@Header("Authorization") String Authorization, @Path("other_user_id") String other_user_id,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * The version to check is sent in the JSON body; the trailing "?" in the path adds no
     * parameters.
     */
    @POST("users/verifyVersion?")
    Observable<ForceUpgradeResponse> checkVersion(@Header("Authorization") String Authorization,@Body CheckVersionRequest version);

    /**
     * Writes the chat block state through a POST body; getChatState below reads it back for one
     * other user.
     */
    @POST("users/chatIsBlocked")
    Observable<ChangeTheChatStatusResponse> changeTheChatStatus(@Header("Authorization") String Authorization,@Body ChatStatusModel chatStatusModel);

    @GET("users/chatIsBlocked/{other_user_id}")
    Observable<ChatBlockedResponse> getChatState(@Header("Authorization") String Authorization ,@Path("other_user_id") String other_user_id);

    /**
     * Tournament routes sit at the root with no "users/" or "gameplay/" prefix.
     */
    @POST("registrationCompetition")
    Observable<RegisteringInCompetitionResponse> registeringInCompetition(@Header("Authorization") String Authorization, @Body RegisterCompetitionRequest registerCompetitionRequest);

    /**
     * Several tournament reads use POST with an ActiveTournamentRequest body rather than GET, so
     * their inputs are not in the URL.
     */
    @POST("competition")
    Observable<ActiveTournamentResponse> getActiveTournament(@Header("Authorization") String Authorization, @Body ActiveTournamentRequest activeTournamentRequest);

    @POST("infoCompetition/{tournament_id}")
    Observable<TournamentInfoResponse> getInfoCompetition(@Header("Authorization") String Authorization,@Path("tournament_id") String tournamentId,@Body ActiveTournamentRequest activeTournamentRequest);

    /**
     * The tournament id goes in the path while the same request body as getActiveTournament goes
     * in the body.
     */
    @POST("getCompetitionRegistrationInfo/{tournament_id}")
    Observable<CompetitionRegistrationInfo> getCompetitionRegistrationInfo(@Header("Authorization") String Authorization,@Path("tournament_id") String tournamentId,@Body ActiveTournamentRequest activeTournamentRequest);

    @POST("getCompetitionRegistrationMyRanking/{tournament_id}")
    Observable<MyTournamentRankResponse> getMyRanking(@Header("Authorization") String Authorization,@Path("tournament_id") String tournamentId,@Body ActiveTournamentRequest activeTournamentRequest);

    /**
     * Unlike its neighbours, this ranking list is a GET with skip/limit paging and no body.
     */
    @GET("getCompetitionRegistrationRanking/{tournament_id}")
    Observable<TournamentResultsListResponse> getTournamentResults(@Header("Authorization") String Authorization,@Path("tournament_id") String tournamentId,@Query("skip") int skip, @Query("limit") int limit);

    @GET("competition/history")
    Observable<TournamentHistoryResponse> getTournamentHistory(@Header("Authorization") String Authorization,@Query("skip") int skip, @Query("limit") int limit);

    @HTTP(method = "DELETE", path = "offlineGames", hasBody = true)
    Observable<Object> deleteAllDialyOfflineGames(@Header("Authorization")String authorization, @Body List<String> ids);

    @POST("gameplay/verifyDailyGame")
    Observable<VerifyDialyGameResponse> verifyDailyGame(@Header("Authorization") String Authorization, @Body VerifyDailyGameRequest verifyDailyGameRequest);

    /**
     * Same request type as completeOfflineGame below; only the route differs.
     */
    @POST("gameplay/receptionFinalResult")
    Observable<BaseResponse> receptionFinalResult(@Header("Authorization") String Authorization,@Body ReceptionFinalResult receptionFinalResult );

    @POST("gameplay/completeOfflineGame")
    Observable<BaseResponse> completeOfflineGame(@Header("Authorization") String Authorization,@Body ReceptionFinalResult receptionFinalResult );

    @POST("gameplay/inquireFinalResult")
    Observable<FinialGameResultResponse> getGameResult(@Header("Authorization") String Authorization, @Body GameResultRequest gameResultRequest);

    /**
     * Reply left untyped, so callers must inspect the parsed value themselves instead of reading
     * typed fields.
     */
    @POST("gameplay/inquireQuestion")
    Observable<Object> getOtherPlayerAnswer(@Header("Authorization") String Authorization, @Body OtherPlayerAnswerRequest otherPlayerAnswerRequest);

    /**
     * This and the following game-matching calls attach no Authorization header of their own;
     * whatever identifies the player must come from the request body.
     */
    @POST("gameplay/gamePreparation")
    Observable<CreateRandomGameResponse> gamePreparation(@Body CreateRandomGameRequest createRandomGameRequest);


    /**
     * gamePreparation, createRandomGame, cancelRandomGame and createBotRandomDailyGame all send
     * the same CreateRandomGameRequest type to different routes.
     */
    @POST("gameplay/createRandomDailyGame")
    Observable<CreateRandomGameResponse> createRandomGame(@Body CreateRandomGameRequest createRandomGameRequest);

    @POST("gameplay/cancelRandomDailyGame")
    Observable<CancelRandomGameResponse> cancelRandomGame(@Body CreateRandomGameRequest createRandomGameRequest);

    @POST("gameplay/gameReady")
    Observable<CheckIfGameReadyResponse> checkIfGameReady(@Body CheckGameReadyRequet checkGameReadyRequet);

    @POST("gameplay/createBotRandomDailyGame")
    Observable<CreateRandomGameResponse> createBotRandomDailyGame(@Body CreateRandomGameRequest createRandomGameRequest);

    /**
     * Accept and reject below share the request type AcceptPlayingRequet; the route alone decides
     * which action the server takes.
     */
    @POST("gameplay/acceptDailyGame")
    Observable<AcceptInvitationResponse> acceptPlayingInvitation(@Body AcceptPlayingRequet acceptPlayingRequet);

    @POST("gameplay/rejectDailyGame")
    Observable<RejectPlayingRequestResponse> rejectPlayingInvitation(@Body AcceptPlayingRequet acceptPlayingRequet);

    @POST("gameplay/createDailyGame")
    Observable<SendPlayingRequestResponse> sendPlayingRequest(@Body SendPlayingRequet sendPlayingRequet);

    @POST("gameplay/cancelDailyGame")
    Observable<CancelPlayingRequestResponse> cancelPlayingRequest(@Body CancelPlayingRequet cancelPlayingRequet);

    /**
     * The route name does not match the method name; the reply is parsed as
     * CreateOfflineGameResponse.
     */
    @POST("gameplay/dailyGameEndingWaiting")
    Observable<CreateOfflineGameResponse> createOfflineGame(@Header("Authorization") String Authorization, @Body CreateOfflineGameRequest createOfflineGameRequest);

    @HTTP(method = "DELETE", path = "offlineGames", hasBody = true)
    @FormUrlEncoded
    Observable<Object> deleteDialyOfflineGame(@Header("Authorization")String authorization, @Field("dailyGameId") String id);

    @POST("questions/signal")
    Observable<QuestionReviewResponse> sendQuestionReort(@Header("Authorization") String Authorization, @Body QuestionReportRequest questionReportRequest);

    /**
     * Sends the same CreateOfflineGameRequest type as createOfflineGame but to a different route
     * and reply type.
     */
    @POST("gameplay/playOffLine")
    Observable<PlayOfflineGameResonse> playOfflineGame(@Header("Authorization") String Authorization, @Body CreateOfflineGameRequest createOfflineGameRequest);

    @GET("offLineGameRedis")
    Observable<OffLineGameCountResponse> getOfflineGameCount(@Header("Authorization") String Authorization);

    @GET("offlineGames")
    Observable<OfflineGameListResponse> getOfflineGameList(@Header("Authorization") String Authorization);

    @POST("gameplay/answerQuestionDailyGame")
    Observable<SendAnswerResponse> sendQuestionAnswer(@Header("Authorization") String Authorization, @Body SendQuestionAnswerRequest sendQuestionAnswerRequest);

    /**
     * The three login methods post to one route and differ only in body type, so the server must
     * tell email, Facebook and Google logins apart by the body's content.
     */
    @POST("users/login")
    Observable<LoginResponse> login(@Body LoginParam loginParam);

    @POST("users/login")
    Observable<LoginResponse> loginWithFacebook(@Body UserFacebookParam userFacebookParam);

    @POST("users/login")
    Observable<LoginResponse> loginWithGoogle(@Body GoogleParam googleParam);

    /**
     * Linking routes carry the provider as a path segment for email and Google; the Facebook
     * variant uses the bare "link" route and a different reply type.
     */
    @POST("users/me/link/email")
    Observable<LoginResponse> linkMyEmailAccount(@Header("Authorization") String Authorization, @Body RegistrationParam registrationParam);

    @POST("users/me/link/google")
    Observable<LoginResponse> linkMyGoogleAccount(@Header("Authorization") String Authorization, @Body RegistrationGoogleParam registrationGoogleParam);

    @POST("users/me/link")
    Observable<FacebookLinkResponseModel> linkMyFacebookAccount(@Header("Authorization") String Authorization, @Body RegistrationFaceBookParam registrationFaceBookParam);

    @POST("users/logout")
    Observable<LogoutResponse> logout(@Header("Authorization") String Authorization, @Body LogoutRequest logoutRequest);

    /**
     * A null countryCode is dropped from the URL, while skip/limit page the category leaderboard.
     */
    @GET("users/leaderboard/{categoryId}")
    Observable<GeneralWinnerResponse> getGlobalRank(@Header("Authorization") String Authorization, @Path("categoryId") String categoryId, @Query("skip") int skip, @Query("limit") int limit, @Query("countryCode") String countryCode);

    /**
     * PUT to users/me with a JSON body; editProfile and the two multipart edit methods target the
     * same route with other bodies.
     */
    @PUT("users/me")
    Observable<UserResponse> avatarProfileImage(@Header("Authorization") String Authorization, @Body AvatarProfileImageRequestPayloadModel avatarProfileImageRequestPayloadModel);

    /**
     * getMyProfile2 reads the same route but leaves the reply untyped.
     */
    @GET("users/me/profile")
    Observable<MyProfileResponse> getMyProfile(@Header("Authorization") String Authorization);

    @GET("avatars")
    Observable<AvatarResponse> getAvatars(@Header("Authorization") String Authorization);


    @POST("phone/send")
    Observable<AddPhoneResponse> addPhone(@Header("Authorization") String Authorization, @Body PhoneParam phoneParam);

    /**
     * Submits the code for the phone sent through addPhone and returns the updated user.
     */
    @POST("phone/verify")
    Observable<UserResponse> sendVerificationCode(@Header("Authorization") String Authorization, @Body CodeReceiveParam codeReceiveParam);

    @PUT("users/me")
    Observable<UserResponse> editProfile(@Header("Authorization") String Authorization, @Body EditProfileModel editProfileModel);
  /**
   * JSON body to the image route, while editProfilePictureImage sends multipart to the same route.
   */
  @PUT("users/me/image")
    Observable<UserResponse> editProfileAvatarImage(@Header("Authorization") String Authorization, @Body EditProfileModel editProfileModel);

    /**
     * Each RequestBody becomes one form-data part named by its annotation, and its media type sets
     * that part's Content-Type.
     */
    @Multipart
    @PUT("users/me")
    Observable<UserResponse> editProfileWithAvatar(@Header("Authorization") String Authorization, @Part("username") RequestBody username, @Part("countryCode") RequestBody countryCode, @Part("gender") RequestBody gender, @Part("avatarId") RequestBody avatarId);

    /**
     * Retrofit writes a part's header as form-data; name="<annotation value>", so the escaped
     * quotes in this value close the name and add a filename parameter, making the picture arrive
     * as a file part.
     */
    @Multipart
    @PUT("users/me")
    Observable<UserResponse> editProfileWithPicture(@Header("Authorization") String Authorization, @Part("username") RequestBody username, @Part("countryCode") RequestBody countryCode, @Part("gender") RequestBody gender, @Part("picture\"; filename=\"anything.jpg\" ") RequestBody picture);

    /**
     * A MultipartBody.Part argument must carry its own name and headers; Retrofit rejects a part
     * name in the annotation for this type, so the caller builds the whole part.
     */
    @Multipart
    @PUT("users/me/image")
    Observable<UpdateProfileImageResponse> editProfilePictureImage(@Header("Authorization") String Authorization, @Part MultipartBody.Part file);

    @GET("users/randomImages")
    Observable<RandomImagesResponse> getRandomImages(@Header("Authorization") String Authorization);

    /**
     * Buying a pack sends a TransObject body, unlike the coin-spending GET routes further down.
     */
    @POST("marketplace/packs/{packId}/buyPackage")
    Observable<MyProfileResponse2> purchasePack(@Header("Authorization") String Authorization, @Path("packId") String packId, @Body TransObject transObject);

    @GET("categories")
    Observable<CategoriesResponse> getCategories(@Header("Authorization") String Authorization);

    /**
     * Same route and parameters as getBestComments; the ordering comes only from the sortBy and
     * sortDir values the caller passes.
     */
    @GET("categories/{id}/comments")
    Observable<CommentsResponse> getRecentComments(@Header("Authorization") String Authorization,@Path("id") String categoryId,@Query("sortBy") String sortBy,@Query("sortDir") String sortDir,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * Identical declaration to getRecentComments, so both return the same results when given the
     * same arguments.
     */
    @GET("categories/{id}/comments")
    Observable<CommentsResponse> getBestComments(@Header("Authorization") String Authorization,@Path("id") String categoryId,@Query("sortBy") String sortBy,@Query("sortDir") String sortDir,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * Overloaded: this form sends a JSON CommentParam, while the multipart form below sends text
     * content plus a picture part named with the same filename technique as
     * editProfileWithPicture.
     */
    @POST("categories/{id}/comments")
    Observable<AddCommentResponse> addComment(@Header("Authorization") String Authorization, @Path("id") String categoryId, @Body CommentParam commentParam);

    @Multipart
    @POST("categories/{id}/comments")
    Observable<AddCommentResponse> addComment(@Header("Authorization") String Authorization, @Path("id") String categoryId, @Part("content") RequestBody content, @Part("picture\"; filename=\"anything.jpg\" ") RequestBody picture);

    @POST("comments/{id}/replies")
    Observable<AddReplyResponse> addReply(@Header("Authorization") String Authorization, @Path("id") String commentId, @Body ReplyParam replyParam);

    @GET("comments/{id}/replies")
    Observable<RepliesResponse> getReplies(@Header("Authorization") String Authorization,@Path("id") String commentId,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * voteType is a free path segment; any string the caller passes becomes the last segment of
     * the URL.
     */
    @PUT("comments/{id}/vote/{voteType}")
    Observable<VoteResponse> addVote(@Header("Authorization") String Authorization, @Path("id") String commentId, @Path("voteType") String voteType);

    /**
     * Removes the vote without naming its type, since the route has no voteType segment.
     */
    @DELETE("comments/{id}/vote")
    Observable<VoteResponse> removeVote(@Header("Authorization") String Authorization, @Path("id") String commentId);

    @GET("conversations")
    Observable<ListConversationResponse> getConversations(@Header("Authorization") String Authorization, @Query("skip") int skip, @Query("limit") int limit);

    @GET("conversations/{id}/messages")
    Observable<MessagesResponse> getMessages(@Header("Authorization") String Authorization, @Path("id") String convID,@Query("skip") int skip, @Query("limit") int limit);

    /**
     * The conversation id comes from the conversations list or from createConversation.
     */
    @POST("conversations/{id}/messages")
    Observable<SendMessageResponse> sendMessage(@Header("Authorization") String Authorization, @Path("id") String convID, @Body MessageParam messageParam);


    @PUT("conversations/{id}/read")
    Observable<CreateConvResponse> markConversationAsRead(@Header("Authorization") String Authorization, @Path("id") String convID);

    /**
     * Obtains a conversation with a user through GET, returning the same type as
     * markConversationAsRead.
     */
    @GET("users/{userId}/conversation")
    Observable<CreateConvResponse> createConversation(@Header("Authorization") String Authorization, @Path("userId") String userId);

    @GET("users/me/profile")
    Observable<Object> getMyProfile2(@Header("Authorization") String Authorization);

    @GET("users/assistances/{userId}")
    Observable<MyAssistancesResponse> getAssistances(@Header("Authorization") String Authorization, @Path("userId") String myuser);


    /**
     * buyBooster2 and buyBooster share one route, as do buyPackage2 and buyPackage; each pair is
     * declared identically.
     */
    @GET("marketplace/booster/{packId}/spendcoins")
    Observable<MyProfileResponse2> buyBooster2(@Header("Authorization") String Authorization, @Path("packId") String packId);

    @GET("marketplace/packs/{packId}/spendcoins")
    Observable<MyProfileResponse2> buyPackage2(@Header("Authorization") String Authorization, @Path("packId") String packId);

    @GET("marketplace/packs/{packId}/spendcoins")
    Observable<MyProfileResponse2> buyPackage(@Header("Authorization") String Authorization, @Path("packId") String packId);

    @GET("marketplace/booster/{packId}/spendcoins")
    Observable<MyProfileResponse2> buyBooster(@Header("Authorization") String Authorization, @Path("packId") String packId);

    @GET("users/isFriend/{userId}")
    Observable<FriendsRelationShipResponse> getFriendRelationShip(@Header("Authorization") String Authorization, @Path("userId") String userId);

    /**
     * POST with the contacts in the JSON body and skip/limit paging in the query string.
     */
    @POST("users/friends/contacts")
    Observable<UsersResponse> getUsersFromAddressBook(@Header("Authorization") String Authorization,@Body MatchAddressBookParam matchAddressBookParam,@Query("skip") int skip, @Query("limit") int limit);

    @GET("marketplace/packs")
    Observable<PackageResponse> getPackages(@Header("Authorization") String Authorization);

    /**
     * Needs no Authorization header and returns LoginResponse, the same type as createGuest and
     * the login calls.
     */
    @POST("users/create")
    Observable<LoginResponse> createAccount(@Body RegistrationParam registrationParam);
}
