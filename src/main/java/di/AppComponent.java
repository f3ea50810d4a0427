package di;

/**
 * The application-wide component handed to every inject hook.
 */
public interface AppComponent {
}
