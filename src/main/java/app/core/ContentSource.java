package app.core;

/**
 * A source of shared content; SharedContentSource adds nothing to it.
 */
public interface ContentSource {
}
