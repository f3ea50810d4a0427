package factory;

/**
 * Makes a new instance each call.
 */
public interface InstanceFactory {
    Object create();
}
