/*
 * Handles an exchange-rate response by reading the rates object found at data.exchange_rate.rates
 * and caching two values in preferences: the HKD rate as a float under key_cur_usd_to_hkd, and the
 * whole rates object as JSON text under saveRatesJson. Errors are left to the
 * ErrorHandleSubscriber base and its RxErrorHandler.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;


public final class ExchangeRateSubscriber extends ErrorHandleSubscriber {
    public ExchangeRateSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public final void onNext(Object obj) {
        try {
            BaseResponse baseResponse = (BaseResponse) obj;
            Intrinsics.checkNotNullParameter(baseResponse, "t");

            // data is turned back into JSON with Gson so it can be walked with JSONObject,
            // whatever type it was parsed to.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(baseResponse.getData()));
            // optString gives "" for a missing key and new JSONObject("") throws, so a missing
            // exchange_rate or rates ends in an exception.
            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("exchange_rate"));
            JSONObject jsonObject3 = new JSONObject(jsonObject2.optString("rates"));

            String optString = jsonObject3.optString("HKD");
            Intrinsics.checkNotNullExpressionValue(optString, "rates.optString(\"HKD\")");
            // A missing HKD gives "" and parseFloat throws NumberFormatException before anything
            // is stored.
            float parseFloat = Float.parseFloat(optString);
            PreferenceHelper.getInstance().preferences.edit().putFloat("key_cur_usd_to_hkd", parseFloat).apply();

            String ratesJson = jsonObject3.toString();
            Intrinsics.checkNotNullExpressionValue(ratesJson, "rates.toString()");
            PreferenceHelper.getInstance().putString("saveRatesJson", ratesJson);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
