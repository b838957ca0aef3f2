/*
 * Steps through SelectRegionActivity's three linked spinners against LocalApi. Choosing a country
 * loads its cities, and choosing a city loads its neighbourhoods, each list headed by a prompt at
 * position 0. Let's start is refused by toast until a real neighbourhood is chosen. The choice is
 * then sent to the API for volunteer 1 and stored in preferences, and HomeActivity opens.
 */
package com.cytetor.at.home.volunteer.activity;

import static com.cytetor.at.home.volunteer.TestSupport.click;
import static com.cytetor.at.home.volunteer.TestSupport.started;
import static com.cytetor.at.home.volunteer.TestSupport.storeUser;
import static com.cytetor.at.home.volunteer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.prefs.PrefsManager;

import com.cytetor.at.home.volunteer.R;

import java.util.Arrays;

import localapi.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest
{
    @Test
    public void choosesCountryCityAndNeighbourhoodAndSavesThem() throws Exception
    {
        LocalApi api = LocalApi.start();
        storeUser("1", "Asha Rao");
        SelectRegionActivity region = Robolectric.buildActivity(SelectRegionActivity.class).setup().get();
        // countryNames stays null until the reply arrives.
        waitFor(() -> region.countryNames != null);
        assertEquals(Arrays.asList("Select country", "India", "Kenya"), region.countryNames);

        click(region, R.id.txtLetsStart);
        assertEquals("Please select your country", ShadowToast.getTextOfLatestToast());

        // Position 1 picks India, skipping the prompt at 0.
        region.spinnerCountry.setSelection(1);
        waitFor(() -> region.cityNames != null);
        assertEquals(Arrays.asList("Select city", "Pune", "Mumbai"), region.cityNames);
        region.spinnerCity.setSelection(1);
        waitFor(() -> region.neighbourhoodNames != null);
        assertEquals(Arrays.asList("Select neighbourhood", "Kothrud", "Aundh"), region.neighbourhoodNames);

        click(region, R.id.txtLetsStart);
        // A city alone is not enough: the toast names the neighbourhood and nothing is started.
        assertEquals("Please select your neighbourhood", ShadowToast.getTextOfLatestToast());
        assertNull(started(region));

        region.spinnerNeigerHood.setSelection(2);
        // Position 2 is Aundh; the wait lets neighbourhoodName follow the selection before the
        // click.
        waitFor(() -> region.neighbourhoodName.equals("Aundh"));
        click(region, R.id.txtLetsStart);
        waitFor(region::isFinishing);
        assertEquals(HomeActivity.class.getName(), started(region).getComponent().getClassName());
        // The local API records Aundh under neighbourhood id 2 for volunteer 1.
        assertEquals("2", api.location("1").getString("neighbourhood_id"));
        assertEquals("Pune", PrefsManager.getInstance().getString("city", ""));
        assertEquals("Aundh", PrefsManager.getInstance().getString("neighbourhood", ""));
    }
}
