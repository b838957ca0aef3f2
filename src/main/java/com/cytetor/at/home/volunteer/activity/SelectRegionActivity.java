/*
 * Lets the user pick a country, then a city, then a neighbourhood from three dropdowns filled from
 * server lists, and saves that choice on the server and in preferences. The requests are chained.
 * initialize asks for countries. Picking a real country asks for its cities, and picking a real
 * city asks for its neighbourhoods. Each reply reaches onResponse with the request code it was
 * sent with (101 to 104). Every list keeps a placeholder at index 0, so item lists, name lists and
 * spinner positions line up. A successful save stores six values and opens the home screen.
 */
package com.cytetor.at.home.volunteer.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.common.AppUtils;
import app.prefs.PrefsManager;

import app.model.CurrentUser;
import app.model.KeyValuePair;
import app.model.MessageInfo;
import app.model.NameValuePair;
import app.network.ApiRequester;
import app.network.ApiResponseListener;
import app.util.ApiUrls;

import com.android.volley.Request;
import com.cytetor.at.home.volunteer.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectRegionActivity extends AppCompatActivity implements ApiResponseListener, AdapterView.OnItemSelectedListener {

    /**
     * Ids and names of the current choices. onItemSelected writes them from the list entry at the
     * chosen position; while a placeholder is chosen they hold "-1" and the placeholder text.
     */
    public String cityId = "";
    public String cityName = "";
    public String countryId = "";
    public String countryName = "";
    public String neighbourhoodId = "";
    public String neighbourhoodName = "";

    /**
     * Cities of the chosen country, rebuilt on each 102 reply; position n in spinnerCity maps to
     * cities.get(n).
     */
    public ArrayList<KeyValuePair> cities;

    /**
     * Display names backing spinnerCity's adapter, kept in the same order as cities.
     */
    public ArrayList<String> cityNames;

    /**
     * Countries from the 101 reply, with key holding the id and value the name; index 0 is the
     * placeholder with key "-1".
     */
    public ArrayList<NameValuePair> countries;

    public ArrayList<String> countryNames;

    /**
     * Neighbourhoods from the 103 reply, stored in MessageInfo with title holding the id and
     * message holding the name.
     */
    public ArrayList<MessageInfo> neighbourhoods;

    public ArrayList<String> neighbourhoodNames;

    /**
     * Read from the launching intent's isFromMoreInformation extra, which defaults to true when
     * absent; when true, home is started as a fresh task after saving.
     */
    public boolean fromMoreInformation;

    public ImageView ivBack;

    /**
     * Views are assigned by SelectRegionActivity_ViewBinding during ButterKnife.bind in onCreate
     * and are null before that call.
     */
    public Spinner spinnerCity;

    public Spinner spinnerCountry;

    public Spinner spinnerNeigerHood;

    /**
     * Shared click handler for the back icon and the start button, told apart by view id. The
     * start button checks the choices in the order country, city, neighbourhood and shows a toast
     * for the first one still on its placeholder text. Only then does it need a network, after
     * which it posts the update with request code 104.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.ivBack) {
            if (id == R.id.txtLetsStart) {
                // These checks compare display names with the placeholder strings, so they rely on
                // onItemSelected having copied the placeholder name when position 0 was selected.
                if (countryName.equals(getResources().getString(R.string.select_country))) {
                    Toast.makeText(this, getString(R.string.please_select_your_country), Toast.LENGTH_SHORT).show();
                } else if (cityName.equals(getResources().getString(R.string.select_city))) {
                    Toast.makeText(this, getString(R.string.please_select_your_city), Toast.LENGTH_SHORT).show();
                } else if (neighbourhoodName.equals(getResources().getString(R.string.select_neighbourhood))) {
                    Toast.makeText(this, getString(R.string.please_select_your_neighbourhood), Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isNetworkAvailable(this)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The user_id parameter is the stored user's volunteer id.
                    hashMap.put("user_id", PrefsManager.getInstance().getObject("current_user", CurrentUser.class).volunteerId);
                    hashMap.put("country_id", countryId);
                    hashMap.put("city_id", cityId);
                    hashMap.put("neighbourhood_id", neighbourhoodId);
                    // Code 104 sends the reply to the save branch of onResponse.
                    new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.BASE_URL + ApiUrls.UPDATE_LOCATION_URL, hashMap, 104);
                } else {
                    Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The back icon just closes this screen; initialize shows it only when a saved city
            // name exists.
            finish();
        }
    }

    /**
     * Dispatches on the request code given when the request was sent. The three list cases share
     * one shape: parse the JSON, treat status "1" as success, rebuild the item and name lists,
     * prepend a placeholder, install a new adapter and preselect the saved name. Any other status
     * shows the server message, and any parse failure shows a generic error with the exception
     * text.
     */
    @Override
    public void onResponse(int requestCode, String response) {
        // Runs first for every code, including unknown ones.
        AppUtils.hideProgress();
        switch (requestCode) {
            case 101:
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String status = jSONObject.getString("status");
                    String message = jSONObject.getString("message");
                    if (status.equals("1")) {
                        JSONArray result = jSONObject.getJSONArray("result");
                        countries = new ArrayList<>();
                        countryNames = new ArrayList<>();
                        if (result.length() > 0) {
                            for (int i2 = 0; i2 < result.length(); i2++) {
                                JSONObject item = result.getJSONObject(i2);
                                NameValuePair country = new NameValuePair();
                                country.key = item.getString("id");
                                country.value = item.getString("name");
                                // The value is discarded, but getString throws when the key is
                                // missing or null. An entry without createdAt therefore sends the
                                // whole reply to the catch block, and no adapter is set.
                                item.getString("createdAt");
                                countryNames.add(country.value);
                                countries.add(country);
                            }
                            // With an empty result no placeholder is added and the spinner's
                            // adapter is not replaced.
                            if (countries.size() > 0) {
                                NameValuePair nameValuePair = new NameValuePair();
                                // Inserting the placeholder at index 0 in both lists keeps them
                                // aligned with spinner positions; for example, the third country
                                // from the server ends up at position 3.
                                nameValuePair.key = "-1";
                                nameValuePair.value = getResources().getString(R.string.select_country);
                                countryNames.add(0, nameValuePair.value);
                                countries.add(0, nameValuePair);
                                spinnerCountry.setAdapter(new ArrayAdapter(this, R.layout.item_select_city, R.id.TextView, countryNames));
                                if (PrefsManager.getInstance().getString("country", "").length() > 0) {
                                    // Preselects the saved country by matching its name text,
                                    // since indexes in countryNames equal spinner positions. A
                                    // changed selection is reported to onItemSelected, which then
                                    // requests that country's cities.
                                    spinnerCountry.setSelection(countryNames.indexOf(PrefsManager.getInstance().getString("country", "")));
                                } else {
                                    spinnerCountry.setSelection(0);
                                }
                            }
                        }
                        return;
                    }
                    AppUtils.showAlert(getResources().getString(R.string.error), message, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin) + "\n\n" + e.getLocalizedMessage(), this);
                }
                return;
            case 102:
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String status = jSONObject.getString("status");
                    String message = jSONObject.getString("message");
                    if (status.equals("1")) {
                        JSONArray result = jSONObject.getJSONArray("result");
                        cities = new ArrayList<>();
                        cityNames = new ArrayList<>();
                        if (result.length() > 0) {
                            for (int i2 = 0; i2 < result.length(); i2++) {
                                JSONObject item = result.getJSONObject(i2);
                                KeyValuePair city = new KeyValuePair();
                                city.key = item.getString("id");
                                city.value = item.getString("name");
                                // country_id is read only to require it; as with createdAt, a
                                // missing field aborts the parse.
                                item.getString("country_id");
                                item.getString("createdAt");
                                cityNames.add(city.value);
                                cities.add(city);
                            }
                            if (cities.size() > 0) {
                                KeyValuePair keyValuePair = new KeyValuePair();
                                keyValuePair.key = "-1";
                                keyValuePair.value = getResources().getString(R.string.select_city);
                                cityNames.add(0, keyValuePair.value);
                                cities.add(0, keyValuePair);
                                spinnerCity.setAdapter(new ArrayAdapter(this, R.layout.item_select_city, R.id.TextView, cityNames));
                                if (PrefsManager.getInstance().getString("city", "").length() > 0) {
                                    // Restoring the saved city the same way leads on to a
                                    // neighbourhood request through onItemSelected.
                                    spinnerCity.setSelection(cityNames.indexOf(PrefsManager.getInstance().getString("city", "")));
                                } else {
                                    spinnerCity.setSelection(0);
                                }
                            }
                        }
                        return;
                    }
                    AppUtils.showAlert(getResources().getString(R.string.error), message, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin) + "\n\n" + e.getLocalizedMessage(), this);
                }
                return;
            case 103:
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String status = jSONObject.getString("status");
                    String message = jSONObject.getString("message");
                    if (status.equals("1")) {
                        JSONArray result = jSONObject.getJSONArray("result");
                        neighbourhoods = new ArrayList<>();
                        neighbourhoodNames = new ArrayList<>();
                        if (result.length() > 0) {
                            for (int i2 = 0; i2 < result.length(); i2++) {
                                JSONObject item = result.getJSONObject(i2);
                                MessageInfo neighbourhood = new MessageInfo();
                                // MessageInfo is reused as a pair, with title carrying the id and
                                // message the name; onItemSelected reads them back in that form.
                                neighbourhood.title = item.getString("id");
                                neighbourhood.message = item.getString("name");
                                item.getString("country_id");
                                item.getString("city_id");
                                item.getString("createdAt");
                                neighbourhoodNames.add(neighbourhood.message);
                                neighbourhoods.add(neighbourhood);
                            }
                            if (neighbourhoods.size() > 0) {
                                MessageInfo messageInfo = new MessageInfo();
                                messageInfo.title = "-1";
                                messageInfo.message = getResources().getString(R.string.select_neighbourhood);
                                neighbourhoodNames.add(0, messageInfo.message);
                                neighbourhoods.add(0, messageInfo);
                                spinnerNeigerHood.setAdapter(new ArrayAdapter(this, R.layout.item_select_city, R.id.TextView, neighbourhoodNames));
                                if (PrefsManager.getInstance().getString("neighbourhood", "").length() > 0) {
                                    // The saved neighbourhood is restored by name; no further
                                    // request follows at this level.
                                    spinnerNeigerHood.setSelection(neighbourhoodNames.indexOf(PrefsManager.getInstance().getString("neighbourhood", "")));
                                } else {
                                    spinnerNeigerHood.setSelection(0);
                                }
                            }
                        }
                        return;
                    }
                    AppUtils.showAlert(getResources().getString(R.string.error), message, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin) + "\n\n" + e.getLocalizedMessage(), this);
                }
                return;
            case 104:
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    String status = jSONObject.getString("status");
                    String message = jSONObject.getString("message");
                    if (status.equals("1")) {
                        // The six values are saved only after the server accepted them;
                        // SplashActivity reads country, city and neighbourhood to decide whether
                        // this screen is needed again.
                        PrefsManager.getInstance().putString("city", cityName);
                        PrefsManager.getInstance().putString("city_id", cityId);
                        PrefsManager.getInstance().putString("country", countryName);
                        PrefsManager.getInstance().putString("country_id", countryId);
                        PrefsManager.getInstance().putString("neighbourhood", neighbourhoodName);
                        PrefsManager.getInstance().putString("neighbourhood_id", neighbourhoodId);
                        Intent intent = new Intent(this, HomeActivity.class);
                        // When false, HomeActivity is pushed onto the current back stack instead.
                        if (fromMoreInformation) {
                            // Start a new task and clear the existing back stack
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(intent);
                        // This screen closes in both cases.
                        finish();
                        return;
                    }
                    AppUtils.showAlert(getString(R.string.error), message, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showAlert(getString(R.string.error), getString(R.string.technical_error_please_contact_admin) + "\n\n" + e.getLocalizedMessage(), this);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_region);
        // Binding must come before initialize, which uses the bound spinners and back icon.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spinnerCity:
                cityId = cities.get(position).key;
                cityName = cities.get(position).value;
                if (position > 0) {
                    if (AppUtils.isNetworkAvailable(this)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("city_id", cityId);
                        new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.NEIGHBOURHOOD_BY_CITY_URL, hashMap, 103);
                        return;
                    }
                    Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case R.id.spinnerCountry:
                countryId = countries.get(position).key;
                countryName = countries.get(position).value;
                if (position > 0) {
                    if (AppUtils.isNetworkAvailable(this)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("country_id", countryId);
                        new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.CITY_BY_COUNTRY_URL, hashMap, 102);
                        return;
                    }
                    Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case R.id.spinnerNeigerHood:
                neighbourhoodId = neighbourhoods.get(position).title;
                neighbourhoodName = neighbourhoods.get(position).message;
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Wires the three spinners to this activity, reads the launch flag, and starts the chain with
     * the country request (code 101). Without a network only a toast is shown and the spinners
     * stay empty.
     */
    public void initialize() {
        spinnerCountry.setOnItemSelectedListener(this);
        spinnerCity.setOnItemSelectedListener(this);
        spinnerNeigerHood.setOnItemSelectedListener(this);
        fromMoreInformation = getIntent().getBooleanExtra("isFromMoreInformation", true);
        // Back is offered only when a non-empty city name is already saved in preferences.
        if (PrefsManager.getInstance().getString("city", "").length() > 0) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        if (AppUtils.isNetworkAvailable(this)) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The parameter map is empty because the country list needs no input.
            new ApiRequester(this, this).request(Request.Method.POST, ApiUrls.ALL_COUNTRIES_URL, hashMap, 101);
            return;
        }
        Toast.makeText(this, getString(R.string.alert_internet), Toast.LENGTH_SHORT).show();
    }
}
