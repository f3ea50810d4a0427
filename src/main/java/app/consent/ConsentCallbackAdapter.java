package app.consent;

import kotlin.jvm.functions.Function1;

import consentflow.ConsentError;
import consentflow.ConsentFlow;

/**
 * Passes the consent flow's result through to a Function1.
 */
public final class ConsentCallbackAdapter implements ConsentFlow.OnFinishedListener {

    public final Function1 callback;

    public ConsentCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished(ConsentError consentInstance) {
        Function1 callback = this.callback;
        // The error is passed on as is, so a null success value reaches the callback as null.
        callback.invoke(consentInstance);
    }
}
