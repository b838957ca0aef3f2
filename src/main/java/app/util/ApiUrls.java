package app.util;

public class ApiUrls
{
    /**
     * Volunteer paths below are relative and need this prefix; the city, country, neighbourhood
     * and news values already include it. The system property "api.base.url" points the app at
     * another server, such as the local replacement in stubs/.
     */
    public static String BASE_URL = System.getProperty("api.base.url", "https://www.service.example/api/");

    public static String VOLUNTEER_PATH = "volunteer/";

    /**
     * Relative to BASE_URL; callers concatenate BASE_URL themselves.
     */
    public static String LOGIN_URL = VOLUNTEER_PATH + "login";
    public static String UPDATE_LOCATION_URL = VOLUNTEER_PATH + "updatelocation";
    public static String REQUEST_DETAIL_URL = VOLUNTEER_PATH + "getrequestdetailbyid";
    public static String ACCEPT_REQUEST_URL = VOLUNTEER_PATH + "acceptrequest";
    public static String REQUEST_HISTORY_URL = VOLUNTEER_PATH + "getrequesthistory";
    public static String ACTIVE_REQUESTS_URL = VOLUNTEER_PATH + "getactiverequests";
    public static String COMPLETE_REQUEST_URL = VOLUNTEER_PATH + "completerequest";
    public static String PENDING_REQUESTS_URL = VOLUNTEER_PATH + "getpendingrequests";
    public static String FORGOT_PASSWORD_URL = VOLUNTEER_PATH + "forgotpassword";

    public static String CITY_BY_COUNTRY_URL = BASE_URL + "city/getcitybycountry";
    public static String ALL_COUNTRIES_URL = BASE_URL + "country/getallcountry";
    public static String NEIGHBOURHOOD_BY_CITY_URL = BASE_URL + "neighbourhood/getneighbourhoodbycity";

    /**
     * Package id is appended after "id=".
     */
    public static String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Phone number is appended after "phone=".
     */
    public static String WHATSAPP_URL = "https://api.whatsapp.com/send?phone=";
    public static String NEWS_URL = BASE_URL + "news";
}
