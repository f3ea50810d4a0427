package di;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application-wide component handed to every inject hook.
 */
public interface AppComponent {
    /** The server client (created on first use). */
    ServiceHolder getServiceHolder();

    /** Where failed requests end up. */
    RxErrorHandler getErrorHandler();
}
