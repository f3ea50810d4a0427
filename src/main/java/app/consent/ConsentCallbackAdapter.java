package app.consent;

import functions.Callback1;

import consentflow.ConsentError;
import consentflow.ConsentFlow;

/**
 * Passes the consent flow's result through to a Callback1.
 */
public final class ConsentCallbackAdapter implements ConsentFlow.OnFinishedListener {

    public final Callback1 callback;

    public ConsentCallbackAdapter(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished(ConsentError consentInstance) {
        Callback1 callback = this.callback;
        // The error is passed on as is, so a null success value reaches the callback as null.
        callback.invoke(consentInstance);
    }
}
