/* Stand-in for the Persona.ly SDK, which no registry serves. */
package ly.persona.sdk;

import android.content.Context;
import android.util.Log;

public class PersonaSdk {
    private static final PersonaSdk INSTANCE = new PersonaSdk();
    private static String appId;
    private String userId;

    public static void init(Context context, String appId, String userId) {
        PersonaSdk.appId = appId;
        INSTANCE.userId = userId;
    }

    public static PersonaSdk getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only logs here, whereas the SDK opens its offer wall.
     */
    public static void showOffers() {
        Log.i("PersonaSdk", "showOffers app=" + appId + " user=" + INSTANCE.userId);
    }
}
