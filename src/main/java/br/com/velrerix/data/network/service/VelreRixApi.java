package br.com.velrerix.data.network.service;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Book;
import br.com.velrerix.models.CheckLiveEvent;
import br.com.velrerix.models.Download;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.MultiplierLive;
import br.com.velrerix.models.News;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.NotesResponse;
import br.com.velrerix.models.Notification;
import br.com.velrerix.models.PlaceGoogle;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.models.ReadingPlanDaily;
import br.com.velrerix.models.RegisterBasicUserRequest;
import br.com.velrerix.models.ResetPassword;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.models.WasRead;
import br.com.velrerix.models.advertise.AdvertisePayment;
import br.com.velrerix.models.advertise.AdvertisePlansResponse;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.models.donation.DonationType;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.models.event.EventCategory;
import br.com.velrerix.models.event.SigningUpEventFileRequest;
import br.com.velrerix.models.event.SigningUpEventFileResponse;
import br.com.velrerix.models.event.SigningUpEventRequest;
import br.com.velrerix.models.facebook.LoginFacebookRequest;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.models.preach.PreachCategory;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.models.report.ReportSigningUpEventTicket;
import br.com.velrerix.models.smallgroup.AssociateSmallGroupRequest;
import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VelreRixApi {

    //Retorno dos planejamentos de anúncios.
    @GET("/api/v1/custom_ad_plan/")
    Call<AdvertisePlansResponse> getAdvertisePlans(@Query("subgroup") String subGroup);

    // Pegar a listagem dos livros
    @GET("/static/bibles/aa.json")
    Call<Book[]> getBible();

    //metodo de cadastro de usuario
    @POST("/api/v1/basic_user_person/")
    Call<String> makeRegisterBasicUser(@Body RegisterBasicUserRequest entity);

    //metodo para esquecer senha
    @POST("/api/v1/basic_user/send_email_forgot_password/")
    Call<Message> getResetPassword(@Body ResetPassword resetPassword);

    //Pegar o subgroup pelo app_id
    @GET("/api/v2/subgroup/?format=json&limit=1")
    Call<BaseListResponse<SubGroup>> getSubgroup(@Query("app_id") String subgroup_id);

    //Fazer o login para conseguir um Token de usuário baseado em email e senha.
    @POST("/api/v1/basic_user/login/")
    Call<LoginResponse> doLogin(@Body LoginRequest entity);

    //Pegar o  detalhe do usuario
    @GET("/api/v1/basic_user_person/{id}/?format=json")
    Call<BasicUserPerson> getBasicUserPersonDetail(@Path("id") Long id);

    //Pegar o  detalhe do usuario
    @GET("/api/v1/basic_user_person/{id}/?format=json")
    Call<BasicUserPerson> getBasicUserPersonDetail(@Header("Authorization") String token, @Path("id") Long id);

    //Fazer o login via token do Facebook
    @POST("/api/v1/basic_user_person/facebook_auth/")
    Call<BasicUserPerson> makeLoginFacebook(@Body LoginFacebookRequest entity);

    // ---------------------------- Events_____________________START

    // Pegar a listagem do EVENT e a paginação com base na propriedade offset
    @GET("/api/v2/velrerix_event/?format=json&limit=15&is_live=false&registered=true")
    Call<BaseListResponse<Event>> getEvents(@Query("limit_date__gte") String date, @Query("offset") long offset);

    // Pegar a listagem do EVENT com filtro de categoria e a paginação com base na propriedade offset
    @GET("/api/v2/velrerix_event/?format=json&limit=15&is_live=false&registered=true")
    Call<BaseListResponse<Event>> getEventsFilteredByCategory(@Query("limit_date__gte") String date, @Query("categories") Long categoryId, @Query("offset") long offset);

    // ---------------------------- Events_____________________END

    // ---------------------- DOWNLOADS ---------------- START

    // Pegar a listagem do DOWNLOAD e a paginação com base na propriedade offset
    @GET("/api/v1/velrerix_download/?format=json&limit=15")
    Call<BaseListResponse<Download>> getDownloads(@Query("offset") long offset);

    // ---------------------- DOWNLOADS ------------------ END

    // ---------------------- HOMEPAGE ------------------- START

    // Pegar a listagem do EVENT com a flag AgendaEnable
    @GET("/api/v2/velrerix_event/?format=json&limit=15&agenda_enabled=true")
    Call<BaseListResponse<Event>> getAllEvents(@Query("end__gte") String date, @Query("offset") long offset);

    // Pegar a listagem do EVENT com a flag AgendaEnable
    @GET("/api/v2/velrerix_event/?format=json&limit=15&agenda_enabled=true")
    Call<BaseListResponse<Event>> getEvents(@Query("end__gte") String dateEnd, @Query("start__lte") String dateStart, @Query("offset") long offset);

    // ---------------------- HOMEPAGE -------------------- END

    @GET("/api/v2/velrerix_group_page/?page__published=1&format=json&&section=news&app_active=true")
    Call<BaseListResponse<News>> getNews(@Query("subgroup__app_id") String subgroup_id, @Query("offset") long offset, @Query("limit") long limit);

    @GET("{uri}")
    Call<InstitutionalPageGroupMenu> getInstitutionalPage(@Path(value = "uri", encoded = true) String uri);

    @GET("/api/v1/page_sorter/render_menu/")
    Call<BaseListResponse<InstitutionalPageGroupMenu>> getPages();

    //API de TERTIARY GROUPS
    @GET("/api/v2/tertiary_group/?format=json&limit=0")
    Call<BaseListResponse<TertiaryGroup>> getAllTertiaryGroups(@Query("subgroup__app_id") String subgroup_id);

    //Retorna todas as velrerix_channel
    @GET("/api/v2/velrerix_channel/")
    Call<BaseListResponse<MultiplierLive>> getLiveChannels();

    //meotod para pegar as notificações
    @GET("/api/v1/velrerix_user_notification/?format=json&limit=15")
    Call<BaseListResponse<Notification>> getNotifications(@Query("offset") long offset);

    //Save notification of reading
    @PATCH("/api/v1/velrerix_user_notification/{id}/")
    Call<String> updateReadNotification(@Path("id") Long id, @Body Notification notification);

    //Save all notifications readed
    @POST("/api/v1/velrerix_user_notification/read_all/")
    Call<String> readAllNotifications();

    //API de notes
    @GET("/api/v1/velrerix_user_annotations/?limit=1000000")
    Call<NotesResponse> getNotes();

    //API para save note
    @POST("/api/v1/velrerix_user_annotations/")
    Call<Note> saveNote(@Body Note note);

    //API para atualizar note
    @PATCH("/api/v1/velrerix_user_annotations/{id}/")
    Call<String> updateNote(@Path("id") Long id, @Body Note note);

    //API para apagar note
    @DELETE("/api/v1/velrerix_user_annotations/{id}/")
    Call<String> removeNote(@Path("id") Long id);

    //API para retorno de todos os planos
    @GET("/api/v1/reading_plan/?readings__isnull=false")
    Call<BaseListResponse<ReadingPlan>> getReadingPlans(@Query("limit") Integer limit, @Query("offset") Long offset);

    //API para retorno das séries de pregações que têm pregações
    @GET("/api/v1/preach_series/?preaches__isnull=false")
    Call<BaseListResponse<PreachSeries>> getPreachSeriesMostRecent(@Query("limit") Integer limit, @Query("offset") Long offset);

    //API para retorno de todas as homilias sem categoria
    @GET("/api/v1/preach_series/?categories__isnull=true&limit=15&preaches__isnull=false")
    Call<BaseListResponse<PreachSeries>> getPreachSeriesWithoutCategories(@Query("offset") long offset);

    //Retorna todas as categorias de pregações
    @GET("/api/v1/preach_category/?preach_series__isnull=false&preach_series__preaches__isnull=false&limit=0")
    Call<BaseListResponse<PreachCategory>> getPreachCategories();


    //API para retorno somente das categorias com filtros
    @GET("/api/v1/preach_series/")
    Call<BaseListResponse<PreachSeries>> getPreachSeriesFromCategory(@Query("categories") Long category, @Query("limit") Integer limit, @Query("offset") Long offset);

    //Retorna todos os eventos por categoria
    @GET("/api/v1/event_category/?events__is_live=false&events__registered=true&limit=0&events__isnull=false")
    Call<BaseListResponse<EventCategory>> getEventCategories(@Query("events__limit_date__gte") String dateGTE);

    //Retorna todas as pregações de uma série
    @GET("/api/v1/velrerix_preach/?limit=0")
    Call<BaseListResponse<Preach>> getPreachBySeries(@Query("series") Long seriesId);

    @GET("/api/v1/velrerix_preach/{id}/")
    Call<Preach> getPreach(@Path("id") Long id);


    //API para trazer um evento
    @GET("/api/v2/velrerix_event/{id}/")
    Call<Event> getEvent(@Path("id") Long id);

    //API para pegar um local pelo placeId
    @GET("/api/v1/location/from_place_id/{placeId}/")
    Call<PlaceGoogle> getPlace(@Path("placeId") String placeId);

    //API para enviar o currículo por email
    @POST("/api/v1/basic_user/send_email_ads_resume/")
    Call<Message> applyCurriculum();

    //Sends a request for event signing up
    @POST("/api/v1/event_transaction/")
    Call<String> sendSigningUpEvent(@Body SigningUpEventRequest signingUpEvent);

    //Sends a file for event signing up
    @POST("/api/v1/event_subscription_map/")
    Call<SigningUpEventFileResponse> sendSigningUpEventFile(@Body SigningUpEventFileRequest signingUpEvent);

    //Returns the event tickets of an owner
    @GET("/api/v1/ticket/")
    Call<BaseListResponse<ReportSigningUpEventTicket>> getReportSigningUpEventTickets(@Query("owner") Long owned);

    //Returns reading plans daily reads bases on ReadingPlan id
    @GET("/api/v1/daily_reading/")
    Call<BaseListResponse<ReadingPlanDaily>> getReadingPlansDailyReadingsList(@Query("limit") Integer limit,@Query("offset") Long offset,@Query("plan") Long plan);

    //Set Reading as read
    @POST("/api/v1/daily_reading/{id}/toggle_read_status/")
    Call<Void> setReadingAsRead(@Path("id") Long id,@Body WasRead wasRead);

    //search resume by location
    @GET("/api/v1/resume/search/?format=json&group=1&page=1&my_group=on")
    Call<String> searchResumeByLocation(@Query("q") String query, @Query("page") int page, @Query("location") String location);

    //search resume by distance
    @GET("/api/v1/resume/search/?format=json&group=1&page=1&my_group=on")
    Call<String> searchResumeByDistance(@Query("q") String query,@Query("page") int page,@Query("lat") String latitude, @Query("lon") String longitude, @Query("distance") String distance);

    @POST("/api/v1/velrerix_ad_order/")
    Call<String> sendAdvertisePayment(@Body AdvertisePayment entity);

    @GET("/api/v1/hymn/?limit=20")
    Call<BaseListResponse<Hymnal>> getHymnalBook(@Query("book") Long bookId, @Query("search") String query, @Query("offset") long offset);

    @GET("/api/v1/hymn/{id}/")
    Call<Hymnal> getHymnalDetail(@Path("id") Long id);

    //Returns all available small groups
    @GET("/api/v1/small_group/?has_user_selection=true&limit=0")
    Call<BaseListResponse<SmallGroup>> getAvailableSmallGroups();

    //Returns logged user small groups
    @GET("/api/v1/small_group_membership/?small_group__has_user_selection=true&limit=0")
    Call<BaseListResponse<SmallGroupMembership>> getMySmallGroups();

    @GET("/api/v1/small_group_membership/?approved=true&small_group__has_membership_card=true&limit=0&auth=membership_card")
    Call<BaseListResponse<SmallGroupMembership>> getMembershipCardSmallGroups();

    @POST("/api/v1/small_group_membership/")
    Call<SmallGroupMembership> associateSmallGroup(@Body AssociateSmallGroupRequest associateSmallGroup);

    @DELETE("/api/v1/small_group_membership/{id}/")
    Call<String> disassociateSmallGroup(@Path("id") Long smallGroupMembershipId);

    /**
     * Returns a list of subgroups filtered by code,
     * without offset and limit params
     */
    @GET("/api/v2/subgroup/")
    Call<BaseListResponse<SubGroup>> getSubgroupByCode(@Query("code") String subgroupCode);

    @GET("/api/v1/donation_type/?is_active=true&limit=0")
    Call<BaseListResponse<DonationType>> getDonationTypes();

    @GET("/api/v1/donation/?limit=10")
    Call<BaseListResponse<Donation>> getReportDonations(@Query("is_recurrent") boolean isRecurrentOnly, @Query("offset") long offset);

    @POST("/api/v1/donation/{id}/cancel/")
    Call<String> cancelRecurrentDonation(@Path("id") Long donationId);

    @GET("/api/v1/velrerix_channel/is_live/")
    Call<CheckLiveEvent> checkLiveEvents();

    @PATCH("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> updateUser(@Path("id") Long basicPersonId, @Body UpdateBasicUserPersonRequest updateBasicUserPerson);

    @PATCH("/api/v1/basic_user_person/{id}/")
    Call<BasicUserPerson> updateUser(@Header("Authorization") String token, @Path("id") Long basicPersonId, @Body UpdateBasicUserPersonRequest updateBasicUserPerson);
}
