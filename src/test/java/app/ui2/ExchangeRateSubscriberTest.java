/*
 * Runs ExchangeRateSubscriber against a LocalApiServer whose address is stored as the base URL
 * before each test. The subscriber is fed the service's exchange-rate call on an io thread. fetch
 * polls until the rates are saved, something is logged under the RxErrorHandler tag, or 10 s pass.
 * The tests then inspect the stored HKD rate, the rates JSON or the error log.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import di.AppComponent;
import di.ServiceHolder;
import io.reactivex.schedulers.Schedulers;
import server.LocalApiServer;

/** Nothing in the code requests the rate yet, so the subscriber is fed by the client's own Observable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ExchangeRateSubscriberTest {
    private final LocalApiServer server = new LocalApiServer();
    private final SharedPreferences prefs = PreferenceHelper.getInstance().preferences;

    @Before
    public void startServer() throws Exception {
        server.start();
        // The base URL is stored before the service is used, so requests go to the local server.
        PreferenceHelper.getInstance().putString(ServiceHolder.KEY_BASE_URL, server.baseUrl());
        // Removing both keys first means their presence can only come from the current run.
        prefs.edit().remove("key_cur_usd_to_hkd").remove("saveRatesJson").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private void fetch() throws InterruptedException {
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // subscribeOn(Schedulers.io()) runs the request off the test thread, so fetch must poll
        // instead of reading results at once.
        component.getServiceHolder().service.getExchangeRate().subscribeOn(Schedulers.io())
                .subscribe(new ExchangeRateSubscriber(component.getErrorHandler()));
        // The loop stops at whichever comes first: saved rates, an error log, or the 10 s
        // deadline. The tests then assert which one it was.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !prefs.contains("saveRatesJson") && ShadowLog.getLogsForTag("RxErrorHandler").isEmpty(); ) {
            Thread.sleep(20);
        }
    }

    @Test
    public void storesTheHkdRateAndTheRates() throws Exception {
        server.setRate("USD", 1);
        server.setRate("HKD", 7.75);
        fetch();
        assertEquals(7.75f, prefs.getFloat("key_cur_usd_to_hkd", 0f), 0f);
        // The expected JSON lists USD before HKD, the order in which the rates were set on the
        // server.
        assertEquals("{\"USD\":1,\"HKD\":7.75}", PreferenceHelper.getInstance().getString("saveRatesJson"));
    }

    @Test
    public void noHkdRateGoesToTheErrorHandlerAndStoresNothing() throws Exception {
        server.setRate("USD", 1);
        fetch();
        assertFalse(ShadowLog.getLogsForTag("RxErrorHandler").isEmpty());
        // Without an HKD rate, neither key may be written, not even the rates JSON.
        assertFalse(prefs.contains("key_cur_usd_to_hkd") || prefs.contains("saveRatesJson"));
    }

    @Test
    public void serverDownGoesToTheErrorHandler() throws Exception {
        server.stop();
        fetch();
        assertTrue(!ShadowLog.getLogsForTag("RxErrorHandler").isEmpty() && !prefs.contains("saveRatesJson"));
        // The server is started again so it is running when stopServer runs.
        server.start();
    }
}
